/*
 * Abstract base for the error-view binding: it hands the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the error layout as its one public view field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorViewBaseBinding extends ViewDataBinding {

    public final LinearLayout errorLayout;

    protected ErrorViewBaseBinding(final Object bindingComponent,
                                final View rootView, final int localFieldCount, final AppCompatImageView errorImage,
                                final LinearLayout errorLayout, final AppCompatTextView errorMessage,
                                final AppCompatTextView errorTitle) {
        super(bindingComponent, rootView, localFieldCount);
        // ErrorViewBinding passes its root view, slot 0, in here.
        this.errorLayout = errorLayout;
    }

}
