/*
 * Binding for a row layout with an image and two text views that binds no data: it has no
 * variables and observes nothing, and its executeBindings only clears the pending bit. mapBindings
 * finds the views once, and the base class exposes them.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class CurrencyItemBinding extends AbstractCurrencyItemBinding {

    /**
     * Maps view ids to slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.currencySymbolIv, 1);
        sViewsWithIds.put(R.id.currencyNameTv, 2);
        sViewsWithIds.put(R.id.currencyNumbersTv, 3);
    }

    public long dirtyFlags;

    public CurrencyItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // Receives the views looked up once by mapBindings.
    private CurrencyItemBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The binding observes no fields, so the count is 0.
        super(component, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag; it only keeps hasPendingBindings true until executeBindings
            // runs.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int bindingIndex, Object object, int field) {
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
