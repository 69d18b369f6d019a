/*
 * Binds a fixed payment row layout: it maps the row's views into a five-slot array and hands them
 * to its base class, but binds no variables and watches no observables. With nothing to observe it
 * passes 0 as the local field count, and its one dirty bit only records whether a pending pass has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollosip.R;

public class PaymentItemBinding extends PlainLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no included layouts, every view except the root in slot 0 is found by id and stored in
     * slots 1 to 4.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.paymentimage, 1);
        viewIdMap.put(R.id.payment, 2);
        viewIdMap.put(R.id.paymentarrow, 3);
        viewIdMap.put(R.id.divider2, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root in slot 0 has its binding tag cleared, and setRootTag records this binding on
        // the root view so it can be looked up from the view.
        this.contentViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll sets one bit and executeBindings only clears it, so hasPendingBindings
            // is true between these two calls.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
