/*
 * Binds a rewards list screen to a RewardsViewModel: its uiState LiveData drives the
 * ContentStateLayout, its isRefreshing LiveData drives the SwipeRefreshLayout, and pull or retry
 * gestures call back into the view model. Each change sets a bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears those bits and updates only
 * the views they cover.
 */
package app.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding6.ContentBindings;
import callback.RefreshListener;
import callback.RetryClickListener;
import feature.rewards.ui.RewardsViewModel;
import rewardsbinding.RewardsListBinding;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import com.ixrerex.nfc.R;

public class ContentListBindingImpl extends RewardsListBinding implements RetryClickListener.RetryCallback,
        RefreshListener.RefreshCallback {

    /**
     * Maps view ids that carry no binding tag to their slots in the array mapBindings fills: the
     * toolbar goes to slot 3 and the recycler view to slot 4. Slots 0 to 2 come from binding tags
     * in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(tech.prirelix.global.R.id.recyclerView, 4);
    }

    public final ContentBindings.RetryAction callbackRetry;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, the
     * bit that makes executeBindings run every branch.
     */
    public long mDirtyFlags = -1;

    public ContentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 (uiState) and 1
        // (isRefreshing) in onFieldChange.
        super(bindingComponent, root, 2
                , (ContentStateLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[1]
                , (Toolbar) bindings[3]
        );
        this.contentLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.callbackRetry = new RetryClickListener(this, 2);
        // In onRetry, id 1 is routed to viewModel.refresh() and any other id, such as the 2 above,
        // to viewModel.retry().
        this.refreshListener = new RefreshListener(this, 1);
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
            // 0x8 alone forces a full rebind because each mask tested in executeBindings (0xd, 0xe
            // and 0x8) contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((LiveData<ContentState>) object, fieldId);
            case 1:
                return onChangeViewModelIsRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUiState(LiveData<ContentState> viewModelUiState, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports. Returning true makes
        // the base class schedule a rebind; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> viewModelIsRefreshing, int fieldId) {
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
            // Bit 0x4 marks the view model as replaced, which re-reads both LiveData and rebinds
            // the state layout and the spinner.
            mDirtyFlags |= 0x4L;
        }
        // 19 is the same variable id setVariable accepts, so property listeners on this binding
        // learn of the new view model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onRetry(int id) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RewardsViewModel viewModel = this.viewModel;
        // With no view model set, a retry tap or a pull is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The pull (1) reloads the tasks through refresh; the retry tap (2) retries.
            if (id == 1) {
                viewModel.refresh();
            } else {
                viewModel.retry();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        RewardsViewModel viewModel = this.viewModel;
        // viewModel.isRefreshing
        LiveData<Boolean> viewModelIsRefreshing = null;
        // ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
        boolean safeUnboxViewModelIsRefreshingGetValue = false;
        // viewModel.uiState.getValue()
        ContentState viewModelUiStateGetValue = null;
        // viewModel.isRefreshing.getValue()
        Boolean viewModelIsRefreshingGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.uiState
        LiveData<ContentState> viewModelUiState = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8. So uiState is read when it changed, when the view model was
            // replaced or on a full invalidate, but not when only isRefreshing changed (0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Observes the current uiState as local field 0, so its updates come back through
                // onFieldChange. Passing null when there is no view model drops the earlier
                // observation. The library only observes LiveData once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, viewModelUiState);

                // read viewModel.uiState.getValue()
                viewModelUiStateGetValue = viewModelUiState != null ? viewModelUiState.getValue() : null;
            }
            // 0xe is 0x2, 0x4 and 0x8. A missing view model or a null isRefreshing value unboxes
            // to false, so the spinner is turned off rather than left running.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshing);

                // read viewModel.isRefreshing.getValue()
                viewModelIsRefreshingGetValue = viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null;
                // read ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                safeUnboxViewModelIsRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives a null state when there is no view model or uiState holds no value yet.
            ContentBindings.bindContentState(this.contentLayout, this.callbackRetry, viewModelUiStateGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The refresh listener object never changes, so it is attached only on a full
            // invalidate.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(safeUnboxViewModelIsRefreshingGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getUiState()
        flag 1 (0x2L): viewModel.isRefreshing()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is known; any other id leaves the binding untouched and returns
        // false.
        if (19 == variableId) {
            setViewModel((RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
