/*
 * Captures the toolbar, guideline, text views and button of an inflated layout that has no data
 * expressions and hands them to ToolbarActivityBinding. It keeps the dirty-flag contract of
 * ViewDataBinding, but setViewModel, setVariable and executeBindings change no view.
 */
package app.databinding2;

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

import approved.ApprovedViewModel;

import com.ixrerex.nfc.R;

public class IdentityBinding extends ToolbarActivityBinding {

    /**
     * Maps layout ids to slots 1 to 7 of the 8-slot bindings array; slot 0 is the root
     * CoordinatorLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(tech.prirelix.global.R.id.contentVg, 2);
        viewIds.put(tech.prirelix.global.R.id.guideline, 3);
        viewIds.put(tech.prirelix.global.R.id.identityTitleTv, 4);
        viewIds.put(tech.prirelix.global.R.id.identityTitle2Tv, 5);
        viewIds.put(tech.prirelix.global.R.id.descriptionTv, 6);
        viewIds.put(tech.prirelix.global.R.id.nextBtn, 7);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 2; it only tracks whether a
     * pass is pending.
     */
    public long dirtyFlags = -1L;
    public IdentityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private IdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since nothing is registered for change callbacks.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        , (Guideline) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (Button) bindings[7]
        , (Toolbar) bindings[1]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    // The layout does not read the view model, so there is nothing to rebind.
    @Override
    public void setViewModel(ApprovedViewModel viewModel) {}

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ApprovedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
