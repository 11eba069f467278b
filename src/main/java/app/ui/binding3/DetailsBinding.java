/*
 * Data binding for a details screen layout with no bound variables. It maps eight views by slot,
 * hands them to ScreenBindingBase, and its bind pass only clears the dirty flag. setVariable
 * rejects every variable and onFieldChange ignores every change, so after the constructor's
 * invalidateAll nothing marks this binding dirty again.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tech.prirelix.global.R;

public class DetailsBinding extends ScreenBindingBase {

    /**
     * Starts at -1, so hasPendingBindings reports work pending even before the first invalidate.
     * It is read and written only under this object's monitor.
     */
    public long dirtyFlags = -1;

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0, the root
     * CoordinatorLayout, is not listed here.
     */
    public static final SparseIntArray viewIds;

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1 ;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
        viewIds.put(R.id.contentVg, 3);
        viewIds.put(R.id.guideline, 4);
        viewIds.put(R.id.titleTv, 5);
        viewIds.put(R.id.descriptionTv, 6);
        viewIds.put(R.id.updateBtn, 7);
    }

    public DetailsBinding(DataBindingComponent component, View view) {
        // 8 is the slot count: slot 0 plus the seven ids in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIds));
    }

    private DetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base keeps slot 3 as container, slot 6 as title, slot 2 as toolbar and slot 7 as the
        // update button. Slots 1, 4 and 5 are passed in but not stored.
        super(component, view, 0,
                (AppBarLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[6],
                (Guideline) bindings[4],
                (TextView) bindings[5],
                (Toolbar) bindings[2],
                (Button) bindings[7]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding lookups on the view return this
        // instance.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind. That rebind only clears the flag again.
        invalidateAll();
    }
}
