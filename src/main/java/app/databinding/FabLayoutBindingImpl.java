/*
 * Binds a layout that has no variables or expressions. It only finds four views by id, plus the
 * root, and hands them to the FabLayoutBinding superclass. The public constructor maps the view
 * tree into a five-slot array, and the private one casts each slot to its view type. The dirty
 * flag only records whether the single, empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvito.apollosip.R;

public class FabLayoutBindingImpl extends FabLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the root
     * layout, which the private constructor passes on as contentLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings reports true before the constructor's invalidateAll sets
     * it to 1. executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.correctimageView, 2);
        sViewsWithIds.put(R.id.otpheading, 3);
        sViewsWithIds.put(R.id.fab_cancel, 4);
    }

    public FabLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int id, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private FabLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third super argument, 0, is the number of observable slots; none are needed because
        // nothing is bound.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (FloatingActionButton) bindings[4], (NestedScrollView) bindings[1], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
