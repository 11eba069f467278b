/*
 * Binds the task details dialog to a TaskDetailsViewModel whose five LiveData fields feed the
 * views. completeLabel fills the title, fromProgress and toProgress drive the step progress view,
 * viewState drives the ContentStateLayout root, and taskDescription fills the description. Each
 * LiveData is observed under its own local field id 0 to 4, and onFieldChange turns a change into
 * one dirty bit, 0x1 to 0x10. Replacing the view model sets 0x20 and a full invalidate sets 0x40.
 * executeBindings re-reads and rebinds only the groups whose mask those bits hit.
 */
package app.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding6.ContentBindings;
import callback.RetryClickListener;
import error.presentation.Retryable;
import state.ContentState;
import app.taskdetails.TaskDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.StepProgressView;

public class StepProgressBindingImpl extends StepProgressBinding implements RetryClickListener.RetryCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 come from view ids. Slots 0 to 3 come from binding tags, with the
        // ContentStateLayout root in slot 0.
        sViewsWithIds.put(R.id.progressCalculatorRl, 4);
        sViewsWithIds.put(R.id.image_test, 5);
    }

    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction callbackRetry;
    public long mDirtyFlags = -1;

    public StepProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StepProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (StepProgressView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.progressView.setTag(null);
        this.contentState = (ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the only retry listener, so onRetry can ignore the id.
        this.callbackRetry = new RetryClickListener(this, 1);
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
            // 0x40 is in every mask executeBindings tests (0x61, 0x62, 0x74 and 0x68), so it
            // forces every group to rebind.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTaskDescription((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelViewState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelFromProgress((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelCompleteLabel((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelToProgress((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTaskDescription(MutableLiveData viewModelTaskDescription, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports; returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewState(MutableLiveData viewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFromProgress(MutableLiveData viewModelFromProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // fromProgress has its own bit 0x4 but shares the 0x74 mask with toProgress
                // (0x10), so a change to either one rebinds the progress view with both values.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompleteLabel(MutableLiveData viewModelCompleteLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToProgress(MutableLiveData viewModelToProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TaskDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of all four data masks, so a new view model re-reads every LiveData and
            // moves each observation to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onRetry(int id) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        Retryable viewModel = this.viewModel;

        // The assignment to Retryable compiles only because TaskDetailsViewModel is one; retry is
        // called through that type.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means updates arriving mid-pass set fresh bits and trigger
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TaskDetailsViewModel viewModel = this.viewModel;
        // viewModel.taskDescription
        LiveData viewModelTaskDescription = null;
        // viewModel.fromProgress
        LiveData viewModelFromProgress = null;
        // viewModel.toProgress
        LiveData viewModelToProgress = null;
        // viewModel.taskDescription.getValue()
        String viewModelTaskDescriptionGetValue = null;
        // viewModel.fromProgress.getValue()
        Integer viewModelFromProgressGetValue = null;
        // viewModel.completeLabel
        LiveData viewModelCompleteLabel = null;
        // viewModel.viewState
        LiveData viewModelViewState = null;
        // viewModel.toProgress.getValue()
        Integer viewModelToProgressGetValue = null;
        // viewModel.completeLabel.getValue()
        String viewModelCompleteLabelGetValue = null;
        // viewModel.viewState.getValue()
        ContentState viewModelViewStateGetValue = null;

        // 0x7f is the union of all seven bits, so the reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.taskDescription
                    viewModelTaskDescription = viewModel.taskDescription;
                }
                // Registering null when there is no view model drops the earlier observation in
                // slot 0. The library only observes LiveData once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelTaskDescription);

                // read viewModel.taskDescription.getValue()
                viewModelTaskDescriptionGetValue = viewModelTaskDescription != null ? (String) viewModelTaskDescription.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.viewState;
                }
                updateLiveDataRegistration(1, viewModelViewState);

                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = viewModelViewState != null ? (ContentState) viewModelViewState.getValue() : null;
            }
            // Example: toProgress updates and onFieldChange sets 0x10. Since 0x10 & 0x74 is
            // non-zero, both progress LiveData are read and re-registered. Since 0x10 & 0x61, 0x62
            // and 0x68 are all zero, the other views keep their values.
            if ((dirtyFlags & 0x74L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fromProgress
                    viewModelFromProgress = viewModel.fromProgress;
                    // read viewModel.toProgress
                    viewModelToProgress = viewModel.toProgress;
                }
                updateLiveDataRegistration(2, viewModelFromProgress);
                updateLiveDataRegistration(4, viewModelToProgress);

                // read viewModel.fromProgress.getValue()
                viewModelFromProgressGetValue = viewModelFromProgress != null ? (Integer) viewModelFromProgress.getValue() : null;
                // read viewModel.toProgress.getValue()
                viewModelToProgressGetValue = viewModelToProgress != null ? (Integer) viewModelToProgress.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.completeLabel
                    viewModelCompleteLabel = viewModel.completeLabel;
                }
                updateLiveDataRegistration(3, viewModelCompleteLabel);

                // read viewModel.completeLabel.getValue()
                viewModelCompleteLabelGetValue = viewModelCompleteLabel != null ? (String) viewModelCompleteLabel.getValue() : null;
            }
        }
        // The title view shows completeLabel and changes only on 0x8, 0x20 or 0x40.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCompleteLabelGetValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Either progress value may be null when there is no view model or its LiveData has no
            // value yet.
            ContentBindings.bindStepProgress(this.progressView, viewModelFromProgressGetValue, viewModelToProgressGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The same callbackRetry is passed on every rebind; the state is null when there is no
            // view model.
            ContentBindings.bindContentState(this.contentState, this.callbackRetry, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelTaskDescriptionGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.taskDescription
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.fromProgress
        flag 3 (0x8L): viewModel.completeLabel
        flag 4 (0x10L): viewModel.toProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the id setViewModel notifies with, is accepted; other ids return
        // false.
        if (19 == variableId) {
            setViewModel((TaskDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
