/*
 * Binds a PlanItemState to a header row, copying its background, title, icon and subtitle into the
 * views whenever the state object is replaced or the binding is fully invalidated. setViewModel
 * sets bit 1 and invalidateAll sets bit 2 in mDirtyFlags, and executeBindings swaps that field to
 * zero under the object lock before deciding whether to write the views. No LiveData or observable
 * fields are tracked, so changes inside the same state object only show after setViewModel is
 * called again.
 */
package app.databinding6;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.plan.customize.PlanItemState;

import tech.prirelix.global.R;

public class ToggleHeaderBinding extends ListItemBinding {

    /**
     * Views with no expression: the toggle header image goes to slot 5 and the body holder to slot
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleHeaderIv, 5);
        sViewsWithIds.put(R.id.bodyHolderLl, 6);
    }

    public ToggleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ToggleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots: slot 0 is the root layout, which no field holds, so it is cast and cleared
        // on its own below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5]);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the full-refresh bit so the row is written once even before a state is set.
        invalidateAll();
    }

    @Override
    public void setViewModel(PlanItemState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a new state object; executeBindings treats it the same as the
            // full-refresh bit 2.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to zero under the lock keeps a change flagged during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PlanItemState viewModel = this.mViewModel;
        // Either bit rewrites all four views; e.g. after invalidateAll dirtyFlags is 2, and 2 & 3
        // = 2.
        final long flagsPlus241 = dirtyFlags & 3;
        String viewModelTitle = null;
        Drawable viewModelIcon = null;
        Drawable viewModelBackground = null;
        String viewModelSubtitle = null;
        if (flagsPlus241 != 0) {
            // A null state still writes the views, clearing the texts, icon and background.
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelIcon = viewModel.getIcon();
                viewModelBackground = viewModel.getBackground();
                viewModelSubtitle = viewModel.getSubtitle();
            }
        }
        if (flagsPlus241 != 0) {
            this.contentLayout.setBackground(viewModelBackground);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.iconView.setImageDrawable(viewModelIcon);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int id, Object field, int fieldId) {
        // Local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with the single full-refresh bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the view-model variable id; any other id returns false.
        if (19 == variableId) {
            setViewModel((PlanItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
