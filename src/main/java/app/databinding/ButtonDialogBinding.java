/*
 * Abstract data-binding base for a dialog with a button and a message text view. It only forwards
 * the binding component, root view and local field count to ViewDataBinding and leaves all binding
 * work to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBinding extends ViewDataBinding {

    // The dialog's views are passed in but not kept as fields
    protected ButtonDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatButton btnOk
        , AppCompatTextView errormessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
