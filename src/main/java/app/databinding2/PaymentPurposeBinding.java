/*
 * Binds an account-purpose picker to an AccountPurposeViewModel. Ten text views each get a click
 * handler, and a ContentStateLayout mirrors the model's UI-state LiveData. Setting the model or a
 * change to that LiveData marks dirty bits. executeBindings then rereads the state, re-registers
 * the observer and passes the state to ContentBindings.bindContentState together with a retry
 * handler. A tap reaches onClick with its handler's id, which maps to one AddressInfo value sent
 * to setAccountDetails. A retry from the content layout calls retry on the model. With no model
 * set, clicks and retries are ignored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import app.account.purpose.AccountPurposeViewModel;
import app.onboarding.AddressInfo;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import callback.ClickHandler;
import callback.RetryHandler;
import state.ContentState;

public class PaymentPurposeBinding extends TwoTextBinding implements ClickHandler.Listener, RetryHandler.Listener {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These two ids land in slots 11 and 12, which the constructor passes to the base class.
        // Slots 0 to 10 hold the tagged views.
        VIEW_IDS.put(tech.prirelix.global.R.id.accountPurposeTv, 11);
        VIEW_IDS.put(tech.prirelix.global.R.id.purposeLL, 12);
    }

    public final View.OnClickListener abroadClickListener;
    public final TextView abroadTv;
    public final View.OnClickListener billsClickListener;
    public final TextView billsTv;
    public final View.OnClickListener businessClickListener;
    public final TextView businessTv;
    public final View.OnClickListener gamingClickListener;
    public final TextView gamingTv;
    public final ContentStateLayout contentState;
    public final TextView moneyTransfersTv;
    public final View.OnClickListener purposeClickListener;
    public final TextView personalDailyUseTv;
    public final View.OnClickListener personalDailyUseClickListener;
    public final View.OnClickListener salaryClickListener;
    public final TextView salaryTv;
    public final TextView saleTv;
    public final View.OnClickListener saleClickListener;
    public final View.OnClickListener savingClickListener;
    public final View.OnClickListener socialClickListener;
    public final ContentBindings.RetryAction retryListener;

    // Bit 0x1: UI state changed, 0x2: view model changed, 0x4: initial binding.
    public long dirtyFlags = -1L;

    public PaymentPurposeBinding(DataBindingComponent dataBindingComponent, View view) {
        // Thirteen slots cover indexes 0 to 12, all of which the private constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, VIEW_IDS));
    }

    private PaymentPurposeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes one observed field: local field 0, the UI-state LiveData registered in
        // executeBindings.
        super(dataBindingComponent, view, 1, (TextView) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[10], (TextView) bindings[1]);

        this.contentState = (ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        this.salaryTv = (TextView) bindings[2];
        this.salaryTv.setTag(null);
        this.billsTv = (TextView) bindings[3];
        this.billsTv.setTag(null);
        this.personalDailyUseTv = (TextView) bindings[4];
        this.personalDailyUseTv.setTag(null);
        this.businessTv = (TextView) bindings[5];
        this.businessTv.setTag(null);
        this.moneyTransfersTv = (TextView) bindings[6];
        this.moneyTransfersTv.setTag(null);
        this.abroadTv = (TextView) bindings[7];
        this.abroadTv.setTag(null);
        this.gamingTv = (TextView) bindings[8];
        this.gamingTv.setTag(null);
        this.saleTv = (TextView) bindings[9];
        this.saleTv.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from the
        // view.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);

        // Ids do not follow view order; each id selects a case in onClick. For example, 7 is
        // attached to moneyTransfersTv and maps to MONEY_TRANSFERS. Id 11 goes on titleView and
        // maps to SAVING, and id 2 goes on subtitleView and maps to SOCIAL.
        this.purposeClickListener = new ClickHandler(this, 7);
        this.abroadClickListener = new ClickHandler(this, 8);
        this.personalDailyUseClickListener = new ClickHandler(this, 5);
        this.businessClickListener = new ClickHandler(this, 6);
        this.salaryClickListener = new ClickHandler(this, 3);
        this.billsClickListener = new ClickHandler(this, 4);
        // Retry id 1 reaches onRetry, which does not look at the id because this screen has a
        // single retry source.
        this.retryListener = new RetryHandler(this, 1);
        this.socialClickListener = new ClickHandler(this, 2);
        this.gamingClickListener = new ClickHandler(this, 9);
        this.saleClickListener = new ClickHandler(this, 10);
        this.savingClickListener = new ClickHandler(this, 11);

        // Sets only bit 0x4. Because 0x4 is inside mask 7, the first pass both wires the listeners
        // and binds the content state.
        invalidateAll();
    }

    @Override
    public void setTextModel(AccountPurposeViewModel accountPurposeViewModel) {
        this.viewModel = accountPurposeViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch getUiState from the new model and move the
            // observer to it.
            this.dirtyFlags |= 2L;
        }
        // Uses the same variable id, 19, that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a state change that arrives mid-pass
            // is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountPurposeViewModel accountPurposeViewModel = this.viewModel;
        Object obj = null;
        // Mask 7 covers state change, model change and initial binding, and any of them rereads
        // the state. Example: a LiveData update sets 0x1; 1 & 7 is nonzero, so the state is
        // rebound. The listener block (bit 0x4) is skipped.
        long j2 = dirtyFlags & 7;
        if (j2 != 0) {
            // With no model, null is registered for field 0, which releases any earlier observer,
            // and a null state is bound.
            LiveData<ContentState> liveData = accountPurposeViewModel != null ? accountPurposeViewModel.getUiState() : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                obj = liveData.getValue();
            }
        }
        if (j2 != 0) {
            // Passes the retry handler on every bind so the layout's retry action always reaches
            // onRetry.
            ContentBindings.bindContentState(this.contentState, this.retryListener, (ContentState) obj);
        }
        // Listeners are attached once, on the initial pass. They read this.viewModel when tapped,
        // so a later model swap needs no rewiring.
        if ((dirtyFlags & 4) != 0) {
            this.salaryTv.setOnClickListener(this.salaryClickListener);
            this.billsTv.setOnClickListener(this.billsClickListener);
            this.personalDailyUseTv.setOnClickListener(this.personalDailyUseClickListener);
            this.businessTv.setOnClickListener(this.businessClickListener);
            // moneyTransfersTv is wired to the handler stored as purposeClickListener, whose id is
            // 7.
            this.moneyTransfersTv.setOnClickListener(this.purposeClickListener);
            this.abroadTv.setOnClickListener(this.abroadClickListener);
            this.gamingTv.setOnClickListener(this.gamingClickListener);
            this.saleTv.setOnClickListener(this.saleClickListener);
            // titleView and subtitleView, from the base class, act as two more purpose options:
            // saving and social.
            this.titleView.setOnClickListener(this.savingClickListener);
            this.subtitleView.setOnClickListener(this.socialClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with the initial-binding bit. That bit alone still triggers both
            // the content-state block and the listener block.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the UI state, is observed, so other ids return false.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelUiState((LiveData) obj, i2);
    }

    private boolean onChangeViewModelUiState(LiveData<ContentState> liveData, int i) {
        // Only field id 0 marks bit 0x1. Returning true asks the library to schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onRetry(int i) {
        // Reads the model into a local once, so the null check and the call see the same object.
        BaseViewModel baseViewModel = this.viewModel;
        boolean z = baseViewModel != null;
        if (z) {
            baseViewModel.retry();
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Each case reads the current model and, if one is set, passes one fixed AddressInfo to
        // setAccountDetails. An id outside 2 to 11 matches no case and does nothing. Example:
        // tapping gamingTv arrives as id 9 and sends GAMING.
        AccountPurposeViewModel accountPurposeViewModel;
        boolean z = true;
        AddressInfo addressInfo;
        switch (i) {
            case 2:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.SOCIAL;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 3:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.SALARY;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 4:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.BILLS;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 5:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.PERSONAL_DAILY_USE;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 6:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.BUSINESS;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 7:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.MONEY_TRANSFERS;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 8:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.ABROAD;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 9:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.GAMING;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 10:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.SALE;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
            case 11:
                accountPurposeViewModel = this.viewModel;
                if (accountPurposeViewModel == null) {
                    z = false;
                }
                if (z) {
                    addressInfo = AddressInfo.SAVING;
                    accountPurposeViewModel.setAccountDetails(addressInfo);
                    break;
                }
                break;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 19 is the only one this binding accepts; any other id returns false and leaves
        // the model unchanged.
        if (19 == variableId) {
            setTextModel((AccountPurposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
