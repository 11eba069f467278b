/*
 * Concrete binding for the button layout; it declares no variables or observed fields, so a
 * binding pass only clears the dirty flags and setVariable accepts nothing.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class ButtonBinding extends ButtonBaseBinding  {

    /**
     * Maps the title view's id to slot 1 of the bindings array, since that view carries no binding
     * tag and is found by id instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.buttonTitleTv, 1);
    }

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 holds the tagged root LinearLayout and slot 1 the title found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
        );
        // The binding tag is cleared once the view has been mapped.
        this.buttonLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first pass; the -1 from the field initializer
        // is overwritten here.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
