/*
 * Base binding for a layout with a title, two icons and a content area. It stores only
 * contentViewLayout as a field; the other views passed in are accepted and not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentViewLayout;

    protected PlainLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull View contentView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentViewLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView title
        , @NonNull androidx.appcompat.widget.AppCompatImageView titleIcon
        , @NonNull androidx.appcompat.widget.AppCompatImageView titleSubIcon
    ) {
        // localFieldCount is passed through to the base class as given; this class declares no
        // variables or observables.
        super(bindingComponent, root, localFieldCount);
        this.contentViewLayout = contentViewLayout;
    }
}
