/*
 * Binds the request-money screen, whose root is a MotionLayout holding a toolbar, title, tab
 * layout and pager. No view takes data from the view model, so executeBindings only clears the
 * dirty flags. The binding's work is locating the views and registering itself on the root.
 */
package app.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrerex.nfc.R;

import feature.requestmoney.RequestMoneyViewModel;

public class MainBinding extends MainBaseBinding {
    /**
     * Maps the layout ids of views without binding tags to their slots in the mapped array; the
     * root fills slot 0.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    static {
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(tech.prirelix.global.R.id.titleTv, 2);
        sViewIds.put(tech.prirelix.global.R.id.tabLayout, 3);
        sViewIds.put(tech.prirelix.global.R.id.pager, 4);
    }
    public MainBinding(DataBindingComponent girlSafe, View root) {
        // Five slots: the root plus the four views listed in sViewIds.
        this(girlSafe, root, mapBindings(girlSafe, root, 5, null, sViewIds));
    }

    // Receives the views located by mapBindings
    private MainBinding(DataBindingComponent girlSafe, View root, Object[] bindings) {
        super(girlSafe, root, 0, (MotionLayout) bindings[0], (ViewPager2) bindings[4], (TabLayout) bindings[3],
                (TextView) bindings[2], (Toolbar) bindings[1]);
        // Only the root is found by tag, so it is the only tag cleared.
        this.motionLayout.setTag((Object)null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(RequestMoneyViewModel viewModel) {}

    @Override
    public boolean onFieldChange(int fieldId, Object object, int listenerId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here, which makes hasPendingBindings report
            // false afterwards.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a pending pass, so the binding runs once after construction.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 19 goes to setViewModel; any other id returns false.
        if (19 == variableId) {
            setViewModel((RequestMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
