/*
 * Concrete binding for the waiting layout: it maps the layout's views once at construction and has
 * no expressions, so its binding cycle only sets and clears a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;
import daldavan.DaldaVanViewModel;

public class IdentityWaitBindingImpl extends IdentityWaitBinding  {

    /**
     * Index 0 of the bindings array is the root NestedScrollView; ids 1–4 put the named child
     * views at the fixed slots used by the constructor casts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.guideline, 1);
        viewIdMap.put(R.id.identityTitleTv, 2);
        viewIdMap.put(R.id.descriptionLl, 3);
        viewIdMap.put(R.id.waitImg, 4);
    }

    public long mDirtyFlags = -1L;

    public IdentityWaitBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private IdentityWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (Guideline) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[4]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this class uses; it marks a full rebind, which executeBindings
            // handles by just clearing it.
            mDirtyFlags = 2L;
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
    public void setViewModel(@Nullable DaldaVanViewModel ViewModel) {
        // The layout has no expressions that read the view model.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for variable id 19 even though setViewModel ignores the value, so callers
        // see the variable as accepted.
        if (19 == variableId) {
            setViewModel((DaldaVanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
