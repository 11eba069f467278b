/*
 * Binds the rewards list header to a RewardsViewModel. A points label LiveData fills the title, an
 * items LiveData fills the tasks view, and the view model's item-click function is wrapped as the
 * tasks view's collect listener. Taps on the action button and on the card go through onClick,
 * which fires the view model's redeem or history event. Changes set bits in mDirtyFlags under the
 * object lock; executeBindings takes and clears them and updates only the views whose mask they
 * hit.
 */
package app.rewards.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.callbacks.ActionCallback;
import feature.rewards.ui.RewardsViewModel;
import model.RewardTask;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;
import tech.prirelix.global.feature.rewards.widget.SoltaTixTasksView;

public class SoltaTixTasksBindingImpl extends SoltaTixTasksBinding implements
        ClickListener.ClickCallback {

    public final Button actionButton;
    public final CardView cardView;
    public final TextView titleView;
    public final View.OnClickListener buttonClickListener;
    public final View.OnClickListener cardClickListener;
    public long mDirtyFlags = -1;

    public SoltaTixTasksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all five views are found through binding tags in the layout, in
        // slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SoltaTixTasksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: pointsLabel is observed as id 0 and items as id 1.
        super(bindingComponent, root, 2
                , (SoltaTixTasksView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.tasksView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids match onClick's cases: 1 fires the redeem event and 2 fires the history event.
        this.buttonClickListener = new ClickListener(this, 1);
        this.cardClickListener = new ClickListener(this, 2);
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
            // 0x8 is in every mask executeBindings tests (0xc, 0xd, 0xe and 0x8), so it forces a
            // full rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPointsLabel((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelItems((LiveData<List<RewardTask>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPointsLabel(LiveData<String> viewModelPointsLabel, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(LiveData<List<RewardTask>> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RewardsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 (view model replaced) is part of all three data masks, so every value is re-read
            // from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View callbackArg_0) {
        // Taps do nothing while no view model is set.
        switch (id) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RewardsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getRedeemEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RewardsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getHistoryEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        RewardsViewModel viewModel = this.viewModel;
        // viewModel.items
        LiveData<List<RewardTask>> viewModelItems = null;
        // viewModel.items.getValue()
        List<RewardTask> viewModelItemsGetValue = null;
        // viewModel.onItemClicked
        Function1<RewardTask, Unit> viewModelOnItemClicked = null;
        // viewModel.pointsLabel
        LiveData<String> viewModelPointsLabel = null;
        // viewModel.pointsLabel.getValue()
        String viewModelPointsLabelGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is only 0x4 and 0x8. onItemClicked is a plain getter, not LiveData, so it is
            // re-read only when the view model is replaced or on a full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onItemClicked
                    viewModelOnItemClicked = viewModel.getOnItemClicked();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pointsLabel
                    viewModelPointsLabel = viewModel.getPointsLabel();
                }
                // Observes pointsLabel as local field 0. With no view model, null is passed and
                // any earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelPointsLabel);

                // read viewModel.pointsLabel.getValue()
                viewModelPointsLabelGetValue = viewModelPointsLabel != null ? viewModelPointsLabel.getValue() : null;
            }
            // 0xe means items changed (0x2), the view model was replaced, or a full invalidate
            // ran. For example, an items update sets 0x2, which misses 0xd and 0xc, so only the
            // task list is reset and the title is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(1, viewModelItems);

                // read viewModel.items.getValue()
                viewModelItemsGetValue = viewModelItems != null ? viewModelItems.getValue() : null;
            }
        }
        // Both click listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(buttonClickListener);
            this.cardView.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A new ActionCallback wraps the function each time the view model changes; when the
            // view model is null it wraps null.
            this.tasksView.setCollectClickListener(new ActionCallback(viewModelOnItemClicked));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when there is no view model or items has no value yet.
            this.tasksView.setTasks(viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelPointsLabelGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getPointsLabel()
        flag 1 (0x2L): viewModel.getItems()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the id notifyPropertyChanged uses, is accepted.
        if (19 == variableId) {
            setViewModel((RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
