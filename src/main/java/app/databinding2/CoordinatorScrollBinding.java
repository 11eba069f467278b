/*
 * Binds a coordinator layout that holds an app bar, a toolbar and a nested scroll view to the
 * fields of ScrollToolbarBinding, with no variables and no observed data. mapBindings fills a
 * four-slot array, and the private constructor passes slots 1 to 3 up to the base class. The dirty
 * flag only records whether a pass is still due: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tech.prirelix.global.R;

public class CoordinatorScrollBinding extends ScrollToolbarBinding {
    /**
     * Maps each layout id to its slot in the bindings array, and slot 0 is the root. The three ids
     * come from three separate R classes.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.appBar, 1);
        viewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
        viewsWithIds.put(com.ixrerex.dv.R.id.scrollView, 3);
    }

    public CoordinatorScrollBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 4 slots, one more than the highest slot in viewsWithIds, so slot 3 fits.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private CoordinatorScrollBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppBarLayout) bindings[1], (NestedScrollView) bindings[3], (Toolbar) bindings[2]);
        // The value -1 lasts only until invalidateAll, two lines on, replaces it with 1.
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so later binding lookups
        // for the view return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No LiveData or observable is registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The binding declares no variables, so it rejects every variable id.
        return false;
    }
}
