/*
 * Binds a layout whose root LinearLayout holds two Buttons found by id, with no variables and no
 * observed fields, so a rebind only clears the dirty flag. The constructor collects the views,
 * registers itself on the root and schedules a first pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class RideCancelBindingImpl extends RideCancelBinding {

    /**
     * Maps each button's view id to its slot in the array that mapBindings fills; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelRideBtn, 1);
        sViewsWithIds.put(R.id.goBackBtn, 2);
    }

    public RideCancelBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 3, null, sViewsWithIds));
    }
    private RideCancelBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindings, root, 0
            , (Button) bindingComponents[1]
            , (Button) bindingComponents[2]
            );
        ((LinearLayout) bindingComponents[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; executeBindings just clears it, since there is nothing
                // to set on the views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
}
