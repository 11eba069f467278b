/*
 * Binds a notifications list screen to a NotificationsViewModel. The view model's state LiveData
 * drives a ContentStateLayout, and a retry on that layout calls back into the view model. Setting
 * the view model, or a change in the observed LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then registers the current state LiveData in slot 0, reads its ContentState and
 * passes it to ContentBindings together with the retry listener. The list and toolbar are only
 * exposed through the base class.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.notifications.nav.NotificationsViewModel;
import app.ui.binding6.ContentBindings;
import callback.RetryCallback;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class NotificationsBinding extends ListScreenBindingBase implements RetryCallback.Listener {

    /**
     * Bit 1 marks a change in the observed state LiveData, bit 2 a new view model and bit 4 a full
     * invalidate. -1 at construction counts as pending until the first bind.
     */
    public long dirtyFlags = -1;
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction retryListener;
    public static final SparseIntArray viewIds;

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) data;
                // Field id 0 means the LiveData value itself changed. Other ids are ignored and
                // return false, so no rebind follows.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void executeBindings() {
        ContentState contentState;
        long long1;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            long1 = dirtyFlags;
            dirtyFlags = 0;
        }
        NotificationsViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any of them leads to re-reading the state and rebinding
        // the layout.
        long dirtyBits = long1 & 7;
        contentState = null;
        if (dirtyBits != 0) {
            LiveData ld1 = null;
            // With no view model, null is registered in slot 0, which drops any earlier
            // observation, and the layout is then bound with a null state.
            if (viewModel != null)
                ld1 = viewModel.getState();
            updateLiveDataRegistration(0, ld1);
            if (ld1 != null)
                contentState = (ContentState) ld1.getValue();
        }
        if (dirtyBits != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4. The mask in executeBindings still includes it, so
            // the next pass does a full rebind.
            dirtyFlags = 4 ;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        // These ids fill slots 2 to 6. Slot 0, the root, and slot 1, the ContentStateLayout, are
        // not listed here.
        viewIds.put(R.id.appBar, 2);
        viewIds.put(R.id.toolbar_layout, 3);
        viewIds.put(com.ixrerex.nfc.R.id.toolbar, 4);
        viewIds.put(R.id.notificationsRv,5);
        viewIds.put(R.id.emptyVg, 6);
    }

    public NotificationsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
    }

    private NotificationsBinding(DataBindingComponent component, View view, Object[] rvObjs) {
        // 1 is the local field count, reserving the single LiveData slot that executeBindings
        // registers.
        super(component, view, 1,
                (AppBarLayout) rvObjs[2],
                (NestedScrollView) rvObjs[6],
                (RecyclerView) rvObjs[5],
                (Toolbar) rvObjs[4],
                (CollapsingToolbarLayout) rvObjs[3]);
        ((CoordinatorLayout) rvObjs[0]).setTag(null);
        this.contentState = (ContentStateLayout) rvObjs[1];
        this.contentState.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 is passed back to onCallbackRetry, which does not use it.
        this.retryListener = new RetryCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void onCallbackRetry(int paramInt) {
        NotificationsViewModel viewModel = this.viewModel;
        boolean bool = (viewModel != null);
        // A retry that arrives before a view model is set is dropped.
        if (bool)
            viewModel.retry();
    }

    public void setViewModel(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 7, so the next pass re-registers the state LiveData of the new
            // view model.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof NotificationsViewModel) {
            setViewModel((NotificationsViewModel) variable);
            return true;
        }
        return false;
    }
}
