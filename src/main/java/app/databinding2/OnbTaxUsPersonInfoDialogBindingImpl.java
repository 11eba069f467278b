/*
 * Concrete binding for a dialog layout made of a coordinator root, app bar, toolbar and scroll
 * view, with no binding expressions and no variables. It only caches the views and runs an empty
 * bind cycle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tech.prirelix.global.R;

public class OnbTaxUsPersonInfoDialogBindingImpl extends OnbTaxUsPersonInfoDialogBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1–3 hold the app bar, toolbar and scroll view, whose ids come from three different
        // R classes; slot 0 is the root CoordinatorLayout.
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 2);
        viewIdMap.put(com.ixrerex.dv.R.id.scrollView, 3);
    }

    public long mDirtyFlags = -1L;

    public OnbTaxUsPersonInfoDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private OnbTaxUsPersonInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (NestedScrollView) bindings[3], (Toolbar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; executeBindings clears it without touching any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted, so this always reports false.
        return false;
    }
}
