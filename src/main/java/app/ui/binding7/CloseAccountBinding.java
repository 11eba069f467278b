/*
 * Binds a ContentStateLayout to the contentState LiveData of an AccountApproveCreationViewModel
 * and wires two buttons to that view model. The primary button starts the confirmation request
 * through execute, and the secondary button posts to confirmRequests. Retries from the content
 * state layout call retry. dirtyFlags tracks changes as bits and executeBindings applies them; the
 * click listeners are attached only on a full rebind because they are final and never change.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import account.approve.ConfirmClickedSuspend;
import accountadd.AccountApproveCreationViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import kotlin.Unit;
import listener.ContentStateListener;
import listener.ViewClickListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CloseAccountBinding extends AbstractCloseAccountBinding implements ContentStateListener.RetryCallback, ViewClickListener.ClickCallback {

    /**
     * Maps view ids to slots 3 to 5 of the view array; slots 0 to 2 hold the content state layout
     * and the two buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeAccountLl, 3);
        sViewsWithIds.put(R.id.accountsMinimizeV, 4);
        sViewsWithIds.put(R.id.currencySymbolIv, 5);
    }

    public final ContentStateLayout contentState;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ContentBindings.RetryAction retryCallback;

    public final View.OnClickListener firstClickListener;

    public final View.OnClickListener secondClickListener;

    /**
     * Bit 1 marks a contentState change, bit 2 a new view model and bit 4 a full rebind.
     */
    public long dirtyFlags;

    public CloseAccountBinding(DataBindingComponent component, View root) {
        // 6 is the number of view slots, indexes 0 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    // Receives the views looked up once by mapBindings.
    private CloseAccountBinding(DataBindingComponent component, View root, Object[] args) {

        // Slot 4 goes in as the minimize view, slot 3 as the layout and slot 5 as the symbol
        // image; one LiveData slot is observed.
        super(
                component,
                root, 1,
                (View) args[4],
                (LinearLayout) args[3], (ImageView) args[5]);
        this.dirtyFlags = -1;

        this.contentState = (ContentStateLayout)args[0];
        this.contentState.setTag(null);

        this.primaryButton = (Button)args[1];
        this.primaryButton.setTag(null);

        this.secondaryButton = (Button)args[2];
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Ids 2 and 3 select the matching case in onClick; id 1 belongs to the retry listener.
        this.retryCallback = new ContentStateListener(this, 1);
        this.firstClickListener = new ViewClickListener(this, 2);
        this.secondClickListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onRetryClick(int id) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public boolean onFieldChange(int bindingIndex, Object object, int field) {
        MutableLiveData liveData;
        switch (bindingIndex) {
            case 0:
                liveData = (MutableLiveData)object;
                // Only a value change (field 0) of the slot 0 LiveData sets bit 1 and asks for a
                // rebind.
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
    public void setViewModel(AccountApproveCreationViewModel object) {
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
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountApproveCreationViewModel viewModel = this.viewModel;

        ContentState contentState = null;
        if ((l & 7L) != 0) {
            // Reads the view model's field directly; a null view model leaves contentState null,
            // unregisters slot 0 and binds a null state.
            LiveData liveData = (viewModel != null) ? viewModel.contentState : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                contentState = (ContentState)liveData.getValue();
            }
        }

        if ((l & 7L) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryCallback, contentState);
        }

        // Only invalidateAll sets bit 4, so the listeners are attached once after construction or
        // after a full invalidate, not on every state change.
        if ((l & 4L) != 0) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void onClick(int flag, View view) {
        // flag is the id the listener was built with: 2 comes from the primary button and 3 from
        // the secondary button.
        switch (flag) {
            case 2:
                AccountApproveCreationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Runs the confirmation request in the view model's scope, with the omitted arguments left at their defaults.
                    viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.requestState, true, null, null, null, new ConfirmClickedSuspend(viewModel));
                }
                break;
            case 3:
                AccountApproveCreationViewModel closeAccountViewModel = this.viewModel;
                if (closeAccountViewModel != null) {
                    MutableLiveData confirm = closeAccountViewModel.confirmRequests;
                    Unit unit = Unit.INSTANCE;
                    // setValue delivers Unit to active observers right away and must run on the
                    // main thread, where click callbacks run.
                    confirm.setValue(unit);
                }
                break;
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
            // Replaces any pending bits with bit 4, which both checks in executeBindings include.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AccountApproveCreationViewModel) {
            setViewModel((AccountApproveCreationViewModel) variable);
            return true;
        }
        return false;
    }
}
