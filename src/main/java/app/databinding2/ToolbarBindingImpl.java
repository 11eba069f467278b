/*
 * Concrete toolbar binding in which mapBindings fills two slots: the CoordinatorLayout root and
 * the toolbar found by id. The constructor hands the toolbar to ToolbarBinding, tags the root with
 * this binding and requests a first rebind. No variables or observed fields exist, so
 * executeBindings only clears the dirty word.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.ixrerex.nfc.R;

public class ToolbarBindingImpl extends ToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag; it stays set until executeBindings runs, so
            // hasPendingBindings returns true in between.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        // The toolbar id comes from the com.ixrerex.nfc R class and fills slot 1.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (Toolbar) objArr[1]);
        this.mDirtyFlags = -1;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // The dataBinding tag key is taken from the other R class, because the R imported here is
        // the one that holds the toolbar id.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are defined, so every id is rejected.
        return false;
    }
}
