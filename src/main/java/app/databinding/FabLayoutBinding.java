/*
 * Gives code that drives the success panel typed access to its fab, title and content container
 * once a subclass has matched them from the inflated layout; the binding component, root and
 * observed-field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the success panel (successfully_layout): its content container, title and close fab.
 */
public abstract class FabLayoutBinding  extends ViewDataBinding {
  @NonNull
        public final  FloatingActionButton fab;
  @NonNull
        public final  AppCompatTextView titleText;
  @NonNull
        public final  ConstraintLayout contentLayout;

  /**
   * The image view and scroll view are accepted but not kept, so only the three stored views are
   * reachable through this type.
   */
  protected FabLayoutBinding(Object _bindingComponent
      , View _root
      , int _localFieldCount
      , AppCompatImageView imageView
      , FloatingActionButton fab
      , NestedScrollView nestedScrollView
      , AppCompatTextView titleText
      , ConstraintLayout contentLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
