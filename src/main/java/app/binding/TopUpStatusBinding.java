/*
 * A concrete AbstractStatusBinding with no variables and no observed fields. It places the five
 * child views in fixed bindings slots and passes them to the base constructor, then tags the root.
 * Since setVariable rejects every id, executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.prirelix.global.R;

public class TopUpStatusBinding extends AbstractStatusBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.infoTv, 3);
        viewIndexMap.put(R.id.laterBtn, 5);
        viewIndexMap.put(R.id.statusSuccessImg, 1);
        viewIndexMap.put(R.id.statusTv, 2);
        viewIndexMap.put(R.id.topUpBtn, 4);
    }

    public TopUpStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 slots: index 0 is the root LinearLayout, and indices 1 to 5 come from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }
    private TopUpStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields because nothing is observed, so onFieldChange never gets a slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        View view = root;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts as all ones, then invalidateAll in the constructor sets it to bit 0; either way
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is the whole pass, and it makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False for every id, so no variable can be set on this binding.
        return false;
    }
}
