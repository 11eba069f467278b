/*
 * Drives a swipe-to-refresh request list from IncomingRequestsViewModel. Two LiveData values, the
 * UI state and the loading flag, are observed: executeBindings feeds the state into the
 * ContentStateLayout and the flag into the SwipeRefreshLayout spinner. A swipe calls onRefresh and
 * a retry from the state layout calls onRetry, both through listener holders that route back into
 * this class. Dirty bits are 0x1 for the UI state, 0x2 for loading, 0x4 for the view model and 0x8
 * for full invalidation, and each bind pass reads only the values whose bits are set.
 */
package app.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import splitbill.incoming.HideLoadingAction;
import splitbill.incoming.IncomingRequestsViewModel;
import splitbill.incoming.RefreshRequestsCoroutine;
import splitbill.incoming.ShowLoadingAction;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SwipeListBinding extends RecyclerBinding implements app.callback.ContactsAdapterListener.ContactsHandler, app.callback.RefreshListenerHolder.RefreshHandler {
  /**
   * Maps the list and its empty-state text by view id to slots 2 and 3; slots 0 and 1 hold the
   * root state layout and the refresh layout.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  static {
    viewIdIndexes.put(R.id.requestsRv, 2);
    viewIdIndexes.put(R.id.noItemsTv, 3);
  }

  public long mDirtyFlags = -1L;

  public final ContentStateLayout stateLayout;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout listLayout;

  /**
   * Passed to bindContentState; its calls arrive in onRetry with source id 1.
   */
  public final ContentBindings.RetryListener retryListener;
  /**
   * Set on listLayout; swipes arrive in onRefresh with source id 2.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
  public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
  }
    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching the local ids 0 and 1 used for the UI state and loading
        // LiveData.
        super(bindingComponent, root, 2

          , (android.widget.TextView) bindings[3]

          , (RecyclerView) bindings[2]

          );
        this.stateLayout = (ContentStateLayout) bindings[0];
        this.stateLayout.setTag(null);

        this.listLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.listLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.retryListener = new app.callback.ContactsAdapterListener(this, 1);

        this.refreshListener = new app.callback.RefreshListenerHolder(this, 2);
        invalidateAll();

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both group masks, 0xd and 0xe, contain 0x8, so this bit re-reads both values and
                // also installs the refresh listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();

    }
    private boolean onChangeViewModelState(MutableLiveData<ContentState> ViewModelState, int fieldId) {
        // Field id 0 means the LiveData value itself changed; returning true asks for a rebind,
        // and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;

        }
        return false;
    }
    @Override
    public void setViewModel(IncomingRequestsViewModel Variable) {
        // The 0x4 bit makes both groups fetch the new view model's LiveData and move their
        // observers to it; a null view model drops both observers.
        this.viewModel  = Variable;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is getUiState and 1 is getLoading, the same indexes passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes made during the bind trigger a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentState state = null;
        androidx.lifecycle.LiveData<ContentState> viewModelState = null;
        boolean viewModelLoadingUnboxed = false;
        IncomingRequestsViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the state, view model and full bits. Example: a loading change alone
            // leaves 0x2; 0x2 & 0xd is zero, so only the loading group runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getUiState();
                }
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    state = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                }


                // A null loading value becomes false, which turns the refresh spinner off.
                viewModelLoadingUnboxed = safeUnbox(viewModelLoadingValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {



            // The retry listener is passed on every state bind, together with the state, which may
            // be null.
            ContentBindings.bindContentState(this.stateLayout, this.retryListener, state);
        }
        if ((dirtyFlags & 0x8L) != 0) {



            // Installed only on a full invalidation, because the listener object never changes.
            this.listLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {



            this.listLayout.setRefreshing(viewModelLoadingUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRetry(int sourceId) {
        // localize variables for thread safety
        // viewModel
        IncomingRequestsViewModel viewModel = SwipeListBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored; with no view model the retry request is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.retry();
        }
    }
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        IncomingRequestsViewModel viewModel = SwipeListBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored. Each swipe builds new ShowLoadingAction, HideLoadingAction and
        // RefreshRequestsCoroutine objects around the current view model and hands them, with its
        // requests source, to execute. With no view model the swipe triggers nothing here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // reload the requests in the view model's scope
            viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.getRequestsSource(), false, null, new ShowLoadingAction(viewModel), new HideLoadingAction(viewModel), new RefreshRequestsCoroutine(viewModel));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id as the notifyPropertyChanged call in setViewModel; any other
        // id returns false.
        if (19 == variableId) {
            setViewModel((IncomingRequestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
