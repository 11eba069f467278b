/*
 * Binds a status dialog layout that has no variables and observes no data. It only places the
 * status image and close button into the base binding's fields. invalidateAll sets a single dirty
 * bit, executeBindings just clears it, and setVariable rejects every id.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class StatusDialogBinding extends app.databinding6.ButtonBaseBinding {
    public long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image and close button have ids but no expressions. They fill slots 1 and 2, and the
     * root LinearLayout takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusSuccessImg, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
    }

    public StatusDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StatusDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The 0 means no local observer fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (Button) objArr[2], (ImageView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only lets hasPendingBindings report true until the next executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so binding consists of clearing the dirty bits.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
