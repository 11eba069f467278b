/*
 * Binds a PlanCardModel to a selectable plan card: setViewModel stores the model and sets a dirty
 * bit, and executeBindings later copies its icon, title, subtitle, price, badge text, badge
 * colours and selection flag into the views. mDirtyFlags is the state the two share: bit 1 means a
 * new model was set and bit 2 means a full refresh, and executeBindings clears the field under the
 * object lock before reading it. No observable fields are tracked, so the card only refreshes when
 * a model is set or invalidateAll is called.
 */
package app.databinding6;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardplan2.PlanCardModel;
import app.ui.binding6.ViewBindings;

import tech.prirelix.global.R;

public class CardItemSelectPlanBindingImpl extends CardItemSelectPlanBinding {

    /**
     * Maps layout ids of views with no binding expression to their slot in the bindings array; the
     * card view lands in slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Badge label from slot 5, holding the badge text and colours and shown according to the
     * model's selected flag.
     */
    public final TextView mboundView5;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemCV, 6);
    }


    public CardItemSelectPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root layout at 0, the bound views at 1 to 5, and the card view at 6 via
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CardItemSelectPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(
                bindingComponent
                , root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (CardView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Bound views carry layout tags used only to find them during mapping; clearing them frees
        // the tags, and the root tag is then pointed at this binding.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the full-refresh bit so the first frame is written even before any model is set.
        invalidateAll();
    }

    @Override
    public void setViewModel(PlanCardModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 19 is the view-model variable id, the same one setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to zero under the lock keeps any change flagged during this pass
            // for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final PlanCardModel viewModel = this.mViewModel;

        String viewModelTitle = null;
        boolean viewModelSelected = false;
        String viewModelPrice = null;
        String viewModelBadgeText = null;
        String viewModelSubtitle = null;
        int viewModelBackgroundColor = 0;
        int viewModelTextColor = 0;
        Drawable viewModelIcon = null;

        // Either bit triggers a rebind of every view; e.g. after invalidateAll dirtyFlags is 2,
        // and 2 & 3 = 2.
        final long flag = dirtyFlags & 3;
        if (flag != 0) {
            // With a null model the views are still written with the defaults: null texts and
            // icon, unselected, colour 0.
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
                viewModelTitle = viewModel.getTitle();
                viewModelSelected = viewModel.getSelected();
                viewModelTextColor = viewModel.getTextColor();
                viewModelPrice = viewModel.getPrice();
                viewModelBadgeText = viewModel.getBadgeText();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            }
        }

        if (flag != 0) {
            this.iconView.setImageDrawable(viewModelIcon);

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);

            ViewBindings.setVisibleOrGone(this.mboundView5, viewModelSelected);

            TextViewBindingAdapter.setText(this.mboundView5, viewModelBadgeText);
            this.mboundView5.setTextColor(viewModelTextColor);

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);

            TextViewBindingAdapter.setText(this.footerView, viewModelPrice);

            // Background tint lists exist from API 21, so older builds keep the badge's layout
            // background.
            if (getBuildSdkInt() >= 21) {
                this.mboundView5.setBackgroundTintList(ColorStateList.valueOf(viewModelBackgroundColor));
            }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single full-refresh
            // bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object field, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable.
        if (19 == variableId) {
            setViewModel((PlanCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
