/*
 * Binds a dialog layout with a toolbar but no variables or observed data, so executeBindings only
 * clears the pending flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.ixrerex.nfc.R;

public class OnbTaxPublicFunctionInfoDialogBindingImpl extends OnbTaxPublicFunctionInfoDialogBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 holds the toolbar, which the superclass receives.
        viewIdMap.put(R.id.toolbar, 1);
    }

    public OnbTaxPublicFunctionInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // The views are looked up once; a second lookup would fail after their tags are cleared.
    private OnbTaxPublicFunctionInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can reject every change.
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The tag key comes from tech.prirelix.global.R, not from the imported R that supplies the
        // toolbar id.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flags makes hasPendingBindings false after the first
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks a pass as pending.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
