/*
 * Concrete binding for the redeem status dialog that has no variables and observes no LiveData. It
 * only maps the dialog's views and keeps the dirty-flag bookkeeping the base class expects.
 * executeBindings has nothing to update and just clears the single flag that invalidateAll sets.
 */
package app.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class RedeemDoneBindingImpl extends RedeemDoneBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from view ids; slot 0 is the tagged LinearLayout root.
        sViewsWithIds.put(R.id.redeemStatusImg, 1);
        sViewsWithIds.put(R.id.redeemStatusTv, 2);
        sViewsWithIds.put(R.id.doneBtn, 3);
    }

    public long mDirtyFlags = -1;

    public RedeemDoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RedeemDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variable ids, so every call reports the variable as not set.
        return false;
    }
}
