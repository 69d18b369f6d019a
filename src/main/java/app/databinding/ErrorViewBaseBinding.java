package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the error view layout. Only the root LinearLayout is kept; the image and text views are
 * accepted but not stored.
 */
public abstract class ErrorViewBaseBinding extends ViewDataBinding {

    public final LinearLayout errorLayout;

    protected ErrorViewBaseBinding(final Object localFieldCount,
                                final View rootView, final int errorImage, final AppCompatImageView errorImage2,
                                final LinearLayout errorLayout2, final AppCompatTextView errorTitle,
                                final AppCompatTextView errorMessage) {
        // The int named errorImage is passed on as the local field count.
        super(localFieldCount, rootView, errorImage);
        this.errorLayout = errorLayout2;
    }

}
