/*
 * Binds a BeneficiaryDetailsViewModel to a detail screen: the card details label fills the title,
 * the ContentState value decides which of the content, progress and error views show, and the app
 * bar icon and the error view's retry call back into the view model. setViewModel and the two
 * LiveData observers OR bits into dirtyFlags and request a rebind; executeBindings then redoes
 * only the reads and view updates those bits select.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ErrorContainerView;

import app.topup.beneficiary.BeneficiaryDetailsViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import error.presentation.ErrorPresenter;
import listener.ClickHandler;
import listener.RetryHandler;
import state.ContentState;

public class ErrorDetailBinding extends BaseDetailBinding implements ClickHandler.ClickCallback, RetryHandler.RetryCallback {
    // bit 1: viewModel.cardDetailsLabel, bit 2: viewModel.state, bit 4: viewModel, bit 8: invalidate all
    public long dirtyFlags;

    /**
     * Built once in the constructor and attached to appbarIconView only on a pass with bit 0x8
     * set.
     */
    public final View.OnClickListener iconClickListener;

    public final LottieProgressBar progressBar;

    public final ErrorContainerView errorView;

    public final ConstraintLayout rootLayout;

    public final kotlin.jvm.functions.Function0 retryListener;

    /**
     * Puts three views found by id into slots 8 to 10 of the array mapBindings fills; slots 0 to 7
     * come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.collapsing_toolbar, 8);
        viewIdMap.put(R.id.appbarIconIv, 9);
        viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 10);
        sViewsWithIds = viewIdMap;
    }

    public ErrorDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ErrorDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            Object[] viewIds) {
        // 2 is the number of LiveData slots observed, matching the registration indices 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
                , (ImageView) viewIds[9]
                , (TextView) viewIds[2]
                , (CollapsingToolbarLayout) viewIds[8]
                , (RecyclerView) viewIds[3]
                , (Toolbar) viewIds[10]
                );
        // -1 sets every bit, so hasPendingBindings is true during construction until invalidateAll
        // below narrows it to 0x8.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((CoordinatorLayout) viewIds[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) viewIds[1];
        this.rootLayout.setTag(null);
        this.progressBar = (LottieProgressBar) viewIds[4];
        this.progressBar.setTag(null);
        this.errorView = (ErrorContainerView) viewIds[5];
        this.errorView.setTag(null);
        this.contentLayout = (LinearLayout) viewIds[6];
        this.contentLayout.setTag(null);
        this.appbarIconView = (ImageView) viewIds[7];
        this.appbarIconView.setTag(null);
        this.recyclerView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be fetched from that view
        // later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        iconClickListener = new ClickHandler(this, 2);
        // handleClick and onRetry both ignore their first argument, so the numbers given to the
        // two handlers do not change what a click or retry does.
        retryListener = new RetryHandler(this, 1);
        // The first pass runs with only 0x8, which matches 0xd, 0xe and 0x8, so every read runs
        // and both listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Cases must match the z() indices in executeBindings(): 0 is cardDetailsLabel and 1 is state. Only fieldId
     * 0 sets a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding the change needs a rebind; any local id other than
        // 0 and 1 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCardDetailsLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCardDetailsLabel(androidx.lifecycle.MutableLiveData viewModelCardDetailsLabel, int fieldId) {
        // LiveData observers report fieldId 0; any other id leaves the bits alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BeneficiaryDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies inside both 0xd and 0xe, so the next pass re-reads and re-registers both
            // LiveData from the new model, while 0x4 & 0x8 = 0 keeps the listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a change that arrives while the views update sets
            // fresh bits and gets its own pass instead of being lost.
            this.dirtyFlags = 0;
        }
        BeneficiaryDetailsViewModel viewModel = this.viewModel;
        String viewModelCardDetailsLabelValue = null;
        boolean viewModelStateValueContent = false;
        boolean viewModelStateValueLoading = false;
        boolean viewModelStateValueError = false;
        ErrorPresenter viewModelStateValueErrorPresenter = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a label change sets 0x1; 0x1 & 0xd = 0x1 runs this block, but 0x1 & 0xe =
            // 0, so the state is neither re-read nor applied.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelCardDetailsLabel = null;
                if (viewModel != null) {
                    // read viewModel.cardDetailsLabel
                    viewModelCardDetailsLabel = viewModel.getCardDetailsLabel();
                }
                // Registering under index 0 routes later changes to onFieldChange case 0; with a
                // null LiveData the earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelCardDetailsLabel);

                if (viewModelCardDetailsLabel != null) {
                    // read viewModel.cardDetailsLabel.value
                    viewModelCardDetailsLabelValue = (String) viewModelCardDetailsLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);

                ContentState viewModelStateValue = null;
                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = (ContentState) viewModelState.getValue();
                }

                // With no view model, no LiveData or a null value, every flag stays false and the
                // presenter null, so content, progress and error views all get false.
                if (viewModelStateValue != null) {
                    // The error flag compares by identity with the ERROR constant, while the
                    // presenter is read from the value's own error field.
                    viewModelStateValueError = viewModelStateValue == ContentState.ERROR;
                    viewModelStateValueErrorPresenter = viewModelStateValue.error;
                    viewModelStateValueLoading = viewModelStateValue.isLoading();
                    viewModelStateValueContent = viewModelStateValue.isContent();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // A null label, as before any view model is set, is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCardDetailsLabelValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisibleOrGone(this.rootLayout, viewModelStateValueContent);
            ViewBindings.setVisibleOrGone(this.progressBar, viewModelStateValueLoading);
            ContentBindings.bindError(this.errorView, viewModelStateValueErrorPresenter);
            ViewBindings.setVisibleOrGone(this.errorView, viewModelStateValueError);
            ViewBindings.setVisibleOrGone(this.contentLayout, viewModelStateValueContent);
            ViewBindings.setVisibleOrGone(this.recyclerView, viewModelStateValueContent);
        }
        // Listeners are attached only on passes with bit 0x8, that is after invalidateAll, not on
        // view model or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.errorView.setRetryListener(retryListener);
            this.appbarIconView.setOnClickListener(iconClickListener);
        }
    }

    // The error view's retry runs the view model's retryable jobs again.
    @Override
    public final void onRetry(int sourceId) {
        // The model is read when the retry fires; with none set, nothing happens.
        BeneficiaryDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    // listener
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        BeneficiaryDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // launch the view model's coroutine in its scope
            viewModel.deleteCard();
        }
    }

    public final ImageView appbarIconView;

    public final LinearLayout contentLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof BeneficiaryDetailsViewModel) {
            setViewModel((BeneficiaryDetailsViewModel) variable);
            return true;
        }
        // Any other object, including null, returns false and leaves viewModel unchanged.
        return false;
    }
}
