package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading layout. It keeps only the text and the container; the progress bar it is
 * given is not stored.
 */
public abstract class LoadingViewBinding  extends ViewDataBinding {
  @NonNull
        public final  TextView loadingText;
  @NonNull
        public final  LinearLayout progressLayout;

  protected LoadingViewBinding(Object _bindingComponent
      , View _root
      , int _localFieldCount
      , TextView loadingText
      , ProgressBar progressBar
      , LinearLayout loadingLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.progressLayout = loadingLayout;
  }
}
