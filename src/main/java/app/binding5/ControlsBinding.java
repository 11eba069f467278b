/*
 * Wires a layout of title, text, a controls row and false and true text views, all found by id. No
 * variable is accepted and no view is filled from data: setVariable returns false for every id,
 * and executeBindings only clears the dirty flags set by invalidateAll.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class ControlsBinding extends ControlsBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 come from these ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.textTv, 2);
        sViewsWithIds.put(R.id.controlsLL, 3);
        sViewsWithIds.put(R.id.falseTv, 4);
        sViewsWithIds.put(R.id.trueTv, 5);
    }

    public ControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The controls row in slot 3 is passed to the base constructor, which does not keep it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and executeBindings clears it on the next pass.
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
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
