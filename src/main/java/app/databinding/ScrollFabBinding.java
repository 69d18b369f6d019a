/*
 * Declares an abstract binding for a scroll view with a floating action button. Of the five views
 * the constructor takes, only fab and scrollView are kept in public final fields; the icon and the
 * two translation texts are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ScrollFabBinding extends ViewDataBinding {

    protected ScrollFabBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView bottomIcon
            , FloatingActionButton fab
            , NestedScrollView scrollView
            , AppCompatTextView translation
            , AppCompatTextView translationHeading
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.scrollView = scrollView;
    }

    public final NestedScrollView scrollView;
    public final FloatingActionButton fab;

}
