/*
 * Binds a RejectedViewModel to a layout with a ContentStateLayout, a description text and a retry
 * button. executeBindings feeds the model's uiState LiveData into ContentBindings.bindContentState
 * together with a retry callback, and its statusText into the description text. The retry callback
 * calls the model's retry, and the button posts Unit to its button click event. Bits 0x1 and 0x2
 * track uiState and statusText, 0x4 a new view model and 0x8 a full invalidate.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.status.rejected.RejectedViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.generated.callback.ClickHandler;
import app.ui.binding6.generated.callback.RetryHandler;
import state.ContentState;

import com.ixrerex.nfc.R;

import kotlin.Unit;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class RetryContentBinding extends ContentStateBinding implements ClickHandler.Listener, RetryHandler.Listener {

    /**
     * Ids of the views without binding expressions, mapped to slots 4 to 7 of the bindings array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(tech.prirelix.global.R.id.guideline, 5);
        viewIds.put(tech.prirelix.global.R.id.identityTitleTv, 6);
        viewIds.put(tech.prirelix.global.R.id.descriptionTv, 7);
    }

    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;
    // views
    public final TextView descriptionTv;
    // Listeners
    public final View.OnClickListener retryButtonClickListener;
    /**
     * Passed to bindContentState with each uiState, so the content layout can call back into
     * onRetry.
     */
    public final ContentBindings.RetryAction retryListener;

    public RetryContentBinding(DataBindingComponent bindingComponent, View root) {
        // Builds 8 slots: 0 is the root CoordinatorLayout, 1 to 3 are the content layout, the
        // description text and the retry button, and 4 to 7 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private RetryContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for uiState and 1 for statusText.
        super(bindingComponent, root, 2, (ContentStateLayout) bindings[1], (TextView) bindings[7], (Guideline) bindings[5], (TextView) bindings[6], (Button) bindings[3], (Toolbar) bindings[4]);
        this.contentStateLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.descriptionTv = (TextView) bindings[2];
        this.descriptionTv.setTag(null);
        this.retryButton.setTag(null);
        // Lets the binding be retrieved from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        retryButtonClickListener = new ClickHandler(this, 2);
        retryListener = new RetryHandler(this, 1);
        // Sets 0x8 and schedules the first pass. That pass attaches the button listener and, with
        // no view model yet, binds a null state and null text.
        invalidateAll();
    }

    @Override
    public void setViewModel(RejectedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        RejectedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getButtonClickEvent().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRetry(int sourceId) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock keeps a change that arrives mid-pass for a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RejectedViewModel viewModel = this.viewModel;
        Spanned viewModelStatusTextGetValue = null;
        ContentState viewModelUiStateGetValue = null;

        if ((dirtyFlags & 0xfL) != 0L) {
            // Example: a new uiState value sets 0x1. 0x1 & 0xd is non-zero and 0x1 & 0xe is zero,
            // so only the content state is rebound and the description keeps its text.
            if ((dirtyFlags & 0xdL) != 0L) {
                // read viewModel.uiState
                LiveData<ContentState> viewModelUiState = viewModel != null ? viewModel.getUiState() : null;
                // Moves the slot 0 observer to the current uiState LiveData, or drops it when
                // there is none.
                updateLiveDataRegistration(0, viewModelUiState);
                if (viewModelUiState != null) {
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                } else {
                    viewModelUiStateGetValue = null;
                }
            } else {
                viewModelUiStateGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // read viewModel.statusText
                LiveData<Spanned> viewModelStatusText = viewModel != null ? viewModel.getStatusText() : null;
                updateLiveDataRegistration(1, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
        } else {
            viewModelStatusTextGetValue = null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // bindContentState receives a null state when there is no view model, no LiveData or
            // no value yet.
            ContentBindings.bindContentState(this.contentStateLayout, this.retryListener, viewModelUiStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionTv, viewModelStatusTextGetValue);
        }
        // The button listener is a fixed object, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.retryButton.setOnClickListener(this.retryButtonClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelUiState((MutableLiveData<ContentState>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelStatusText((MutableLiveData<Spanned>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelUiState(MutableLiveData<ContentState> viewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(MutableLiveData<Spanned> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((RejectedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
