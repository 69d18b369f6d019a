/*
 * Abstract data binding base for a layout with a bottom navigation view and a floating action
 * button, which it exposes as public final fields that the generated subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvito.apollo.utils.FabBottomNavigationView;

public abstract class BottomNavigationBinding extends ViewDataBinding {
    public final FabBottomNavigationView bottomNavigationView;

    public final FloatingActionButton fab;

    /**
     * The content frame is accepted but kept in no field.
     */
    protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FabBottomNavigationView bottomNavigationView, FrameLayout content, FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.fab = fab;
    }
}
