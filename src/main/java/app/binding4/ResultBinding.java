/*
 * Binds a static result screen that has no variables or observed LiveData. It maps four views by
 * id and keeps the done button, and its binding pass only clears the dirty flag. Setting any
 * variable fails, and field changes never request a rebind.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class ResultBinding extends ResultBindingBase {

    /**
     * Gives each id-only view a slot in the bindings array. The private constructor reads slots 1
     * to 4 as views, and slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusSuccessImg, 1);
        sViewsWithIds.put(R.id.statusTv, 2);
        sViewsWithIds.put(R.id.infoTv, 3);
        sViewsWithIds.put(R.id.doneBtn, 4);
    }

    /**
     * Only zero or nonzero matters here. The -1 set at creation and the 1 set by invalidateAll
     * both make hasPendingBindings true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);
        mDirtyFlags = -1;
        final LinearLayout _0 = (LinearLayout) bindings[0];
        _0.setTag(null);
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
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * There are no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * There is nothing to update. Zeroing the flag is enough for hasPendingBindings to return
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
