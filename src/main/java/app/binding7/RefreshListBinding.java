/*
 * Binds the outgoing-requests list screen to an OutgoingRequestsViewModel. It observes the view
 * model's load state, which drives the content state layout, and its loading flag, which drives
 * the swipe-refresh spinner. A change to either LiveData, a new view model or a full invalidation
 * sets dirty bits, and executeBindings refreshes only the affected views. Pull-to-refresh and the
 * content layout's retry action return through two numbered listeners to the view model.
 */
package app.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import callback.ContactsAdapterListener;
import callback.RefreshListenerHolder;
import state.ContentState;
import app.splitbill.outgoing.HideLoadingAction;
import app.splitbill.outgoing.OutgoingRequestsViewModel;
import app.splitbill.outgoing.RefreshRequests;
import app.splitbill.outgoing.ShowLoadingAction;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class RefreshListBinding extends ListBaseBinding implements ContactsAdapterListener.ContactsHandler, RefreshListenerHolder.RefreshHandler {
    /**
     * Only the recycler view and the empty-list text are found by id, into slots 2 and 3; the
     * content state layout root and the refresh layout fill slots 0 and 1.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ContentStateLayout contentState;
    public final SwipeRefreshLayout refreshLayout;
    public final ContentBindings.RetryAction loadStateListener;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    static {
        sViewIds.put(R.id.requestsRv, 2);
        sViewIds.put(R.id.noItemsTv, 3);
    }
    public RefreshListBinding(DataBindingComponent girlSafe, View root) {
        this(girlSafe, root, mapBindings(girlSafe, root, 4, null, sViewIds));
    }

    // Receives the views located by mapBindings
    private RefreshListBinding(DataBindingComponent girlSafe, View root, Object[] bindings) {
        // Passing 2 reserves two observer slots: 0 for load state and 1 for loading.
        super(girlSafe, root, 2, (TextView) bindings[3], (RecyclerView) bindings[2]);
        this.contentState = (ContentStateLayout)bindings[0];
        this.contentState.setTag((Object)null);
        this.refreshLayout = (SwipeRefreshLayout)bindings[1];
        this.refreshLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners are built before invalidateAll so the first rebind can attach the refresh
        // listener. Source 1 is the retry action and source 2 pull-to-refresh.
        this.loadStateListener = new ContactsAdapterListener(this, 1);
        this.refreshListener = new RefreshListenerHolder(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(OutgoingRequestsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both data masks, so a new view model re-registers both LiveData slots on
            // the next pass.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int listenerId) {
        // fieldId is the observer slot: slot 0 maps to bit 1 and slot 1 to bit 2. Returning true
        // requests a rebind.
        switch (fieldId) {
            case 0:
                return this.onChangeViewModelLoadState((MutableLiveData)object, listenerId);
            case 1:
                return this.onChangeViewModelLoading((MutableLiveData)object, listenerId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoadState(MutableLiveData viewModelLoadState, int fieldId) {
        // Only id 0 marks the slot dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoading(MutableLiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnRetryClick(int sourceId) {
        // Retry reads the current view model at click time, so a replaced model gets the retry
        // without a new listener; sourceId is ignored.
        OutgoingRequestsViewModel model = viewModel;
        boolean viewModelOnRetryClickIntNotNull = model != null;
        if (viewModelOnRetryClickIntNotNull) {
            model.retry();
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Pull-to-refresh runs RefreshRequests through the view model's execute, passing
        // ShowLoadingAction and HideLoadingAction along with it. With no view model, nothing
        // happens.
        OutgoingRequestsViewModel model = viewModel;
        boolean viewOnRefresh = model != null;
        if (viewOnRefresh) {
            model.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(model), model.getRequestState(), false, null,
                    new ShowLoadingAction(model), new HideLoadingAction(model), new RefreshRequests(model));
        }
    }

    @SuppressWarnings("UnnecessaryUnboxing")
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These are the defaults for a missing view model or value: no load state and not
        // refreshing.
        boolean loadingGetValue = false;
        ContentState loadState = null;
        Boolean loadingB = null;
        OutgoingRequestsViewModel model = viewModel;
        // 15 covers all four bits; 13 is load state plus the view-model and full-invalidation
        // bits, and 14 is loading plus the same two. For example, when the loading LiveData fires
        // it sets bit 2 alone, so 14 matches and 13 does not, and only the spinner state is
        // updated.
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                LiveData loadStateLiveData = null;
                if (model != null) {
                    loadStateLiveData = model.getLoadState();
                }
                // Registering the current LiveData, or null when there is no view model, keeps the
                // observer on the right object after a view model swap.
                this.updateLiveDataRegistration(0, loadStateLiveData);
                if (loadStateLiveData != null) {
                    loadState = (ContentState)loadStateLiveData.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                LiveData loadingLiveData = null;
                if (model != null) {
                    loadingLiveData = model.getLoading();
                }
                this.updateLiveDataRegistration(1, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingB = (Boolean)loadingLiveData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset loading value stops the
                // spinner rather than throwing.
                loadingGetValue = ViewDataBinding.safeUnbox(loadingB);
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The retry listener is handed over with the state so the layout can call back into
            // the view model.
            ContentBindings.bindContentState(this.contentState, this.loadStateListener, loadState);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The refresh listener is a fixed object, so it is set only when bit 8, full
            // invalidation, is present.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.refreshLayout.setRefreshing(loadingGetValue);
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
            // Bit 8 alone matches every mask, so the first pass after construction binds
            // everything and attaches the refresh listener.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is taken; others return false.
        if (19 == variableId) {
            setViewModel((OutgoingRequestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
