/*
 * Binding for a dialog layout with a toolbar and no bound variables or observables. The
 * constructor maps two views and marks itself dirty once. executeBindings only clears that flag,
 * so hasPendingBindings is true from construction until the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.nfc.R;

public class OnbTaxPublicFunctionPersonInfoDialogBindingImpl extends OnbTaxPublicFunctionPersonInfoDialogBinding {

    /**
     * The toolbar is found by id into slot 1; slot 0 is the CoordinatorLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public long mDirtyFlags = -1L;

    public OnbTaxPublicFunctionPersonInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OnbTaxPublicFunctionPersonInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
}
