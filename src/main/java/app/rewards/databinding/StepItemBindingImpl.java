/*
 * Fills one rewards list row from a RewardsItemViewState. Earned and total points drive the step
 * progress view, the state's labels fill the title, subtitle and value texts, and hasProgress
 * shows or hides the value text. No LiveData is observed, so the row changes only when
 * setViewModel is called again, which sets bit 0x1 and rebinds every view from plain getters. A
 * tap on the inner layout sends the item's title to the parent view model's task details event.
 */
package app.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickListener;
import feature.rewards.ui.RewardsItemViewState;
import feature.rewards.ui.RewardsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.StepProgressView;

public class StepItemBindingImpl extends StepItemBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 come from view ids. Slots 0 to 5 come from binding tags, with the CardView
        // root in slot 0 and the inner ConstraintLayout in slot 1.
        sViewsWithIds.put(R.id.taskImg, 6);
        sViewsWithIds.put(R.id.progressCalculatorRl, 7);
        sViewsWithIds.put(R.id.image_test, 8);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1;

    public StepItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private StepItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false: nothing here is
        // observed.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[8]
                , (StepProgressView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.cardView.setTag(null);
        this.progressView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick ignores the id, so 1 only labels this single listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and is in both masks executeBindings tests (0x3 and
            // 0x2). So the first pass binds the texts and attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(RewardsItemViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the id setVariable accepts for this item state.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RewardsItemViewState viewModel = this.viewModel;
        // viewModel.viewModel
        RewardsViewModel viewModelViewModel = null;
        // viewModel.title
        String viewModelTitle = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing happens when no item state is set. The event carries the title string, not the
        // item itself.
        if (viewModelJavaLangObjectNull) {
            // read viewModel.viewModel
            viewModelViewModel = viewModel.getViewModel();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();

            viewModelViewModel.getTaskDetailsEvent().setValue(viewModelTitle);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.hasProgress
        Boolean viewModelHasProgress = null;
        // viewModel.subtitle
        String viewModelSubtitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.collectLabel
        String viewModelCollectLabel = null;
        // viewModel.earnedPoints
        Integer viewModelEarnedPoints = null;
        // viewModel
        RewardsItemViewState viewModel = this.viewModel;
        // viewModel.totalPoints
        Integer viewModelTotalPoints = null;
        // viewModel.pointsLabel
        String viewModelPointsLabel = null;

        // 0x3 covers a new item state (0x1) and a full invalidate (0x2); either one re-reads all
        // six values together.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // With no item state, every value stays null and the views are bound with nulls.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.earnedPoints
                viewModelEarnedPoints = viewModel.getEarnedPoints();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.pointsLabel
                viewModelPointsLabel = viewModel.getPointsLabel();
                // read viewModel.collectLabel
                viewModelCollectLabel = viewModel.getCollectLabel();
                // read viewModel.totalPoints
                viewModelTotalPoints = viewModel.getTotalPoints();
                // read viewModel.hasProgress
                viewModelHasProgress = viewModel.getHasProgress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ContentBindings.bindStepProgress(this.progressView, viewModelEarnedPoints, viewModelTotalPoints);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            ViewBindings.bindVisibility(this.valueView, viewModelHasProgress);
            TextViewBindingAdapter.setText(this.valueView, viewModelCollectLabel);
            // The title view is filled from pointsLabel, not from the state's title; the title is
            // used only by the click event.
            TextViewBindingAdapter.setText(this.titleView, viewModelPointsLabel);
        }
        // The click listener never changes, so it is attached only on a full invalidate, not for
        // every new item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 9 is rejected and returns false.
        if (9 == variableId) {
            setViewModel((RewardsItemViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
