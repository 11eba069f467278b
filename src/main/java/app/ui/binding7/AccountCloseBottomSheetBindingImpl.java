/*
 * Binds the account-close bottom sheet to an AccountCloseViewModel. A content-state layout follows
 * the view model's state LiveData and offers a retry, and a click on the title chooses between two
 * events. Setters and LiveData changes OR bits into mDirtyFlags: 0x1 when the state changed, 0x2
 * when a view model was set, 0x4 for full invalidation. Each then requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads the state and pushes it
 * into the views. The click and retry handlers read the view model when the event arrives, so they
 * need no dirty bit of their own.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import models.Account;
import state.ContentState;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.callback.ContentStateListener;
import app.ui.callback.ViewClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Implements both callback interfaces itself, so the two listener objects built in the constructor
 * send retries and clicks back into this class.
 */
public class AccountCloseBottomSheetBindingImpl extends AccountCloseBottomSheetBinding implements ContentStateListener.RetryCallback, ViewClickListener.ClickCallback {

    /**
     * Maps the two layout ids to binding slots 2 and 3. Slots 0 and 1 are reached through layout
     * tags, which makes the 4 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeAccountLl, 2);
        sViewsWithIds.put(R.id.accountsMinimizeV, 3);
    }
    public final ContentStateLayout contentState;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll call replaces it with 0x4
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final ContentBindings.RetryAction mCallback12;
    public final View.OnClickListener mCallback13;

    public AccountCloseBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AccountCloseBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings and
        // onFieldChange use for the state LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        // Stores this binding on the root view, so data-binding lookups on the root return it.
        root.setTag(R.id.dataBinding, this);
        // Both callbacks are built once here and reused. The handlers below ignore the ids 1 and
        // 2, since each listener type has only one target.
        this.mCallback12 = new ContentStateListener(this, 1);
        this.mCallback13 = new ViewClickListener(this, 2);
        // Sets the 0x4 bit, so the first executeBindings attaches the click listener and binds the
        // initial state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit means a rebind is still owed, including the 0x4 left by the constructor.
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state LiveData, is registered; any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateLiveData((androidx.lifecycle.MutableLiveData<ContentState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStateLiveData(MutableLiveData<ContentState> viewModelStateLiveData, int fieldId) {
        // A LiveData change arrives with fieldId 0. The 0x1 bit makes the next executeBindings
        // re-read the state value.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.account.close.AccountCloseViewModel viewModel) {
        // The field is written before the dirty bit, so the rebind requested below reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onRetry(int callbackId) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the retry is dropped; otherwise retry() runs on the local copy,
        // whatever setViewModel does meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.retry();
        }
    }
    @Override
    public final void onClick(int clickSourceId, View callbackArg) {
        // localize variables for thread safety
        // viewModel
        app.account.close.AccountCloseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // signum() keeps the fraction, so a balance of 0.75 or -0.5 does not count as zero
            // here. A null account, balance or value leads to the error event.
            Account acc = viewModel.getAccountLiveData().getValue();
            Amount balance;
            BigDecimal value;
            // only an account whose balance is known to be zero gets the confirmation
            boolean byZeroBalance = acc != null && (balance = acc.getBalance()) != null
                    && (value = balance.getValue()) != null && value.signum() == 0;
            // Example: a balance value of 0.00 has signum 0, so the confirm event fires. A balance
            // of 12.50, a null account or a null balance all post the navigation event instead.
            if (!byZeroBalance) {
                viewModel.getNavigationEvent().setValue(kotlin.Unit.INSTANCE);
            } else {
                viewModel.getConfirmEvent().setValue(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter running at the same time ORs its
        // bit either into this snapshot or into the fresh zero, and no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        app.account.close.AccountCloseViewModel viewModel = this.viewModel;
        ContentState viewModelStateLiveDataContentState = null;
        androidx.lifecycle.LiveData<ContentState> viewModelStateLiveData = null;

        // Any of the three bits means the view model or its state may be new, so the LiveData is
        // looked up again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stateLiveData
                    viewModelStateLiveData = viewModel.getStateLiveData();
                }
                // Re-registers observer slot 0 on the current LiveData. When the view model is
                // null, null is registered and the state value stays null.
                updateLiveDataRegistration(0, viewModelStateLiveData);


                if (viewModelStateLiveData != null) {
                    // read viewModel.stateLiveData.getValue()
                    viewModelStateLiveDataContentState = viewModelStateLiveData.getValue();
                }
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(this.mCallback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The state goes to the content layout as it is, even when null, together with the
            // retry callback.
            ContentBindings.bindContentState(this.contentState, this.mCallback12, viewModelStateLiveDataContentState);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof app.account.close.AccountCloseViewModel) {
            setViewModel((app.account.close.AccountCloseViewModel) variable);
            return true;
        }
        // Reached for null or any other type; the view model then stays as it was.
        return false;
    }
}
