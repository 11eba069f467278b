/*
 * Binds a list screen's ContentStateLayout to the loading state LiveData of an AccountsViewModel
 * and sends the layout's retry action back to the view model. onFieldChange, setViewModel and
 * invalidateAll record changes as bits in dirtyFlags. requestRebind then leads to executeBindings,
 * which reads and clears those bits and refreshes what they cover. The toolbar, app bar and list
 * views are looked up here and handed to ToolbarListBinding.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import account.list.AccountsViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import listener.ContentStateListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class AccountsBinding extends ToolbarListBinding implements ContentStateListener.RetryCallback {

    /**
     * Maps layout view ids to their slots in the array mapBindings returns; slot 0 is not in the
     * map and holds the content state layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.accountsRv, 4);
    }

    public final ContentStateLayout contentState;

    public final ContentBindings.RetryAction retryCallback;

    /**
     * Bit 1 marks a loading state change, bit 2 a new view model and bit 4 a full rebind; the mask
     * 7 in executeBindings covers all three.
     */
    public long dirtyFlags;

    public AccountsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // Receives the views looked up once by mapBindings.
    private AccountsBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The 1 is the count of observed LiveData slots; slots 1 to 4 of the view array become the
        // base class's views.
        super(component, root, 1, (RecyclerView) bindings[4], (AppBarLayout) bindings[1], (Toolbar) bindings[3], (CollapsingToolbarLayout) bindings[2]);
        // Starts with every bit set; invalidateAll below then replaces that with just the
        // full-rebind bit.
        this.dirtyFlags = -1L;

        contentState = (ContentStateLayout) bindings[0];
        contentState.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);

        // Passed to bindContentState, so retry clicks on the content state layout come back to
        // onRetryClick.
        retryCallback = new ContentStateListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int bindingIndex, Object object, int field) {
        MutableLiveData liveData;
        switch (bindingIndex) {
            case 0:
                liveData = (MutableLiveData)object;
                // Field 0 is a change of the LiveData's value; returning true tells
                // ViewDataBinding that a rebind is needed.
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void onRetryClick(int id) {
        // Does nothing before a view model is set; the id is not used.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void setViewModel(AccountsViewModel object) {
        this.viewModel = object;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        AccountsViewModel viewModel = this.viewModel;

        ContentState contentState = null;

        // With no view model the LiveData is null, so the slot's registration is dropped and a
        // null state is bound.
        if ((l & 7) != 0) {
            LiveData liveData = (viewModel != null) ? viewModel.getLoadingState() : null;
            // Observes this LiveData in slot 0, so its changes reach onFieldChange with
            // bindingIndex 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                contentState = (ContentState) liveData.getValue();
            }
        }

        if ((l & 7) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryCallback, contentState);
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
            // Sets the full-rebind bit instead of adding it, which discards pending bits because a
            // full rebind covers them.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AccountsViewModel) {
            setViewModel((AccountsViewModel) variable);
            return true;
        }
        return false;
    }
}
