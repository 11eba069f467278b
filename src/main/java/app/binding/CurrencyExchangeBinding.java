/*
 * Binds the currency exchange screen to an ExchangeViewModel. Fifteen LiveData fields of the model
 * are observed through local slots 0 to 14, and a change to one sets its bit in mDirtyFlags.
 * executeBindings then reads only the dirty fields and pushes them into the views. Bit 15 marks a
 * new model and bit 16 a full refresh, and either one forces every field to be read and registered
 * again. Clicks on four views and the retry action of the content-state layout come back through
 * onClick and onRetry, which act on whatever model is current at that moment. The constructor tags
 * the views and creates the callbacks before invalidateAll queues the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ActionHandler;
import callback.ClickHandler;
import kotlin.Unit;
import app.livedata.SingleLiveEvent;
import exchange.landing.ExchangeViewModel;
import exchange.landing.ToExchangeConfirmDirections;
import fx.AccountCurrency;
import models.Account;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.fx.WelveTixSourceType;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import util.ObjectUtils;

/**
 * Implements both callback interfaces so that one instance receives every click and the retry
 * action. The integer id that each handler was built with tells them apart.
 */
public class CurrencyExchangeBinding extends ExchangeScreenBinding implements ClickHandler.ClickCallback,
        ActionHandler.ActionListener {

    /**
     * Gives slots to views that are found by id rather than by a binding tag. Slots 19 to 26
     * follow the tagged views at 0 to 18, and two views must never share a slot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.appBarLayout, 19);
        viewIndexMap.put(com.ixrerex.nfc.R.id.toolbar, 20);
        viewIndexMap.put(R.id.currencyPairsRv, 21);
        viewIndexMap.put(R.id.sourceL, 22);
        viewIndexMap.put(R.id.amountBg, 23);
        viewIndexMap.put(R.id.feeDetailsFl, 24);
        viewIndexMap.put(R.id.exchangeRateDescription, 25);
        viewIndexMap.put(R.id.targetCL, 26);
    }
    /**
     * Has no field in the base class and is reached only through its bindings slot. A click on it
     * reaches onClick case 4 through mCallback4.
     */
    public final android.view.View mboundView11;
    /**
     * Its visibility follows the receive-side loading flag, the opposite of toAmountInput.
     */
    public final LottieProgressBar mboundView15;
    /**
     * Each click listener carries the id that onClick switches on: 5 for the retryButton view, 4
     * for mboundView11, 3 for swapIcon and 2 for bottomView. mCallback1 feeds onRetry instead.
     */
    public final android.view.View.OnClickListener mCallback5;
    public final ContentBindings.OnRetryListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public CurrencyExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 27 slots cover indices 0 to 26: the tagged views at 0 to 18 and the id-mapped views at
        // 19 to 26 from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIndexMap));
    }
    private CurrencyExchangeBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 15 is the number of LiveData slots. Every updateLiveDataRegistration call below uses an
        // index from 0 to 14, so adding an observed field means raising this count.
        super(bindingComponent, root, 15
            , (View) bindings[23]
            , (AppBarLayout) bindings[19]
            , (ContentStateLayout) bindings[1]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[24]
            , (Button) bindings[18]
            , (ImageView) bindings[9]
            , (NestedScrollView) bindings[2]
            , (NumberFormatEditText) bindings[7]
            , (ImageView) bindings[4]
            , (LottieProgressBar) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[22]
            , (NumberFormatEditText) bindings[16]
            , (ImageView) bindings[12]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[13]
            , (Toolbar) bindings[20]
            , (View) bindings[3]
        );
        // mapBindings located these views by their tags; clearing the tags frees them for other
        // uses.
        this.contentStateLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.rateLabel.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (LottieProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.retryButton.setTag(null);
        this.swapIcon.setTag(null);
        this.scrollView.setTag(null);
        this.fromAmountInput.setTag(null);
        this.fromCurrencyIcon.setTag(null);
        this.progressBar.setTag(null);
        this.fromCurrencyLabel.setTag(null);
        this.titleView.setTag(null);
        this.toAmountInput.setTag(null);
        this.toCurrencyIcon.setTag(null);
        this.toTitleView.setTag(null);
        this.toCurrencyLabel.setTag(null);
        this.bottomView.setTag(null);
        View view = root;
        // A keyed tag on the root links the view back to this binding, so
        // DataBindingUtil.getBinding can find it from the view.
        view.setTag(R.id.dataBinding, this);
        // The callbacks must exist before invalidateAll, because the first pass attaches them as
        // listeners.
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ActionHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        // Replaces the initial all-ones flags with bit 16 alone and requests a rebind. Bit 16 is
        // in every mask, so the first pass reads all fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setExchangeModel(@Nullable ExchangeViewModel ExchangeModel) {
        // The model is stored before its bit is set, so any pass that sees bit 15 also sees the
        // new model.
        this.exchangeModel = ExchangeModel;
        // The lock pairs with the read-and-clear in executeBindings, so this bit can't be lost
        // between that read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // 19 is the generated id of the view model variable
        notifyPropertyChanged(19);
        // Only asks for a pass; executeBindings does the actual view updates.
        super.requestRebind();
    }

    @Override
    public final void onClick(int source, android.view.View view) {

        // Dispatches on the handler id; an unknown id matches no case and does nothing. Every case
        // reads this.exchangeModel at click time, so a model swapped in later still gets the
        // click, and a click is dropped while no model is set.
        switch (source) {
            case 5: {
                ExchangeViewModel exchangeModel = this.exchangeModel;
                // only navigate on to the confirmation when submitting is allowed
                if (exchangeModel != null && ObjectUtils.areEqual(exchangeModel.canSubmit.getValue(), Boolean.TRUE)) {
                    SingleLiveEvent<NavDirections> exchangeModelNavigationEvents = exchangeModel.navigationEvents;
                    // Precondition: quote and sendAccount must hold values whenever canSubmit is
                    // true, because their getValue results are dereferenced without a check.
                    java.lang.String exchangeModelQuoteId = exchangeModel.quote.getValue().getId();
                    java.lang.String exchangeModelSendAccountId = exchangeModel.sendAccount.getValue().getAccountId();
                    AccountCurrency exchangeModelReceiveAccountGetValue = exchangeModel.receiveAccount.getValue();
                    // Stays null when no receive account is selected or it wraps no Account, and
                    // in that case it is passed on as null.
                    java.lang.String exchangeModelReceiveAccountId = null;
                    if (exchangeModelReceiveAccountGetValue != null) {
                        Account exchangeModelReceiveAccountAccount = exchangeModelReceiveAccountGetValue.getAccount();
                        if (exchangeModelReceiveAccountAccount != null) {
                            exchangeModelReceiveAccountId = exchangeModelReceiveAccountAccount.getAccountId();
                        }
                    }
                    WelveTixSourceType exchangeModelQuoteSourceGetValue = exchangeModel.quoteSource.getValue();
                    // Packs the quote id, send account id, receive account id and quote source, in
                    // that order, into the confirmation directions. It emits them with setValue,
                    // which LiveData requires on the main thread, where click callbacks run.
                    exchangeModelNavigationEvents.setValue(new ToExchangeConfirmDirections(exchangeModelQuoteId, exchangeModelSendAccountId, exchangeModelReceiveAccountId, exchangeModelQuoteSourceGetValue));
                }
                break;
            }
            case 4: {

                ExchangeViewModel exchangeModel = this.exchangeModel;
                if((exchangeModel) != (null)) {
                    // Unit serves as a bare signal: observers of receiveEvents react to the
                    // emission itself, and the value carries nothing.
                    exchangeModel.receiveEvents.setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {

                ExchangeViewModel exchangeModel = this.exchangeModel;
                if((exchangeModel) != (null)) {
                    // The model performs the swap itself; here only the click is forwarded.
                    exchangeModel.swapAccounts();
                }
                break;
            }
            case 2: {

                ExchangeViewModel exchangeModel = this.exchangeModel;
                if((exchangeModel) != (null)) {
                    // Same signal pattern as case 4, this time on sendEvents for the bottomView
                    // click.
                    exchangeModel.sendEvents.setValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public final void onRetry(int view) {

        ExchangeViewModel exchangeModel = this.exchangeModel;
        boolean exchangeModelJavaLangObjectNull = false;

        // Despite its name, this flag is true when the model is present.
        exchangeModelJavaLangObjectNull = (exchangeModel) != (null);
        if (exchangeModelJavaLangObjectNull) {


            exchangeModel.retry();
        }
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with bit 16 before any
     * pass. Bits 0 to 14 follow the local field slots, bit 15 the model and bit 16 a full refresh.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchangeModel.swapEnabled
        flag 1 (0x2L): exchangeModel.nextButtonLabel
        flag 2 (0x4L): exchangeModel.sendLoading
        flag 3 (0x8L): exchangeModel.sendIconRes
        flag 4 (0x10L): exchangeModel.sendCurrencyLabel
        flag 5 (0x20L): exchangeModel.sendBalanceLabel
        flag 6 (0x40L): exchangeModel.swapAlpha
        flag 7 (0x80L): exchangeModel.canSubmit
        flag 8 (0x100L): exchangeModel.infoText
        flag 9 (0x200L): exchangeModel.receiveBalanceLabel
        flag 10 (0x400L): exchangeModel.quoteRate
        flag 11 (0x800L): exchangeModel.viewState
        flag 12 (0x1000L): exchangeModel.receiveCurrencyLabel
        flag 13 (0x2000L): exchangeModel.receiveLoading
        flag 14 (0x4000L): exchangeModel.receiveIconRes
        flag 15 (0x8000L): exchangeModel
        flag 16 (0x10000L): null
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case must match
        // the field registered in that slot and cast to its value type. A true result makes the
        // base class request a rebind; an unknown slot returns false, and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeExchangeModelSwapEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeExchangeModelNextButtonLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeExchangeModelSendLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeExchangeModelSendIconRes((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeExchangeModelSendCurrencyLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeExchangeModelSendBalanceLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeExchangeModelSwapAlpha((MutableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeExchangeModelCanSubmit((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeExchangeModelInfoText((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeExchangeModelReceiveBalanceLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeExchangeModelQuoteRate((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeExchangeModelViewState((MutableLiveData<ContentState>) object, fieldId);
            case 12 :
                return onChangeExchangeModelReceiveCurrencyLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeExchangeModelReceiveLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeExchangeModelReceiveIconRes((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole value
    private boolean onChangeExchangeModelSwapEnabled(MutableLiveData<java.lang.Boolean> ExchangeModelSwapEnabled, int fieldId) {
        // Example: a new value in receiveHasBalance sets bit 0 (0x1). The next pass then enters
        // only the blocks with mask 0x18001, which update swapIcon's enabled state and
        // toTitleView's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelNextButtonLabel(MutableLiveData<java.lang.String> ExchangeModelNextButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 (0x2) changes only the text of the retryButton view; its enabled state
                    // follows bit 7.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelSendLoading(MutableLiveData<java.lang.Boolean> ExchangeModelSendLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 (0x4) switches fromAmountInput and progressBar together, one shown
                    // while the other is hidden.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelSendIconRes(MutableLiveData<java.lang.Integer> ExchangeModelSendIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelSendCurrencyLabel(MutableLiveData<java.lang.String> ExchangeModelSendCurrencyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelSendBalanceLabel(MutableLiveData<java.lang.String> ExchangeModelSendBalanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelSwapAlpha(MutableLiveData<java.lang.Float> ExchangeModelSwapAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelCanSubmit(MutableLiveData<java.lang.Boolean> ExchangeModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 7 (0x80) enables or disables the retryButton view. onClick case 5 checks
                    // the same canSubmit value again at click time.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelInfoText(MutableLiveData<java.lang.String> ExchangeModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 8 is registered on errorMessage, whose text goes to subtitleView.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelReceiveBalanceLabel(MutableLiveData<java.lang.String> ExchangeModelReceiveBalanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelQuoteRate(MutableLiveData<java.lang.String> ExchangeModelQuoteRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 10 (0x400) updates rateLabel alone.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelViewState(MutableLiveData<ContentState> ExchangeModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 11 (0x800) drives two views, the content-state layout and the scroll
                    // view's visibility, because both read viewState in one block.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelReceiveCurrencyLabel(MutableLiveData<java.lang.String> ExchangeModelReceiveCurrencyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelReceiveLoading(MutableLiveData<java.lang.Boolean> ExchangeModelReceiveLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 13 (0x2000) drives two views with opposite visibility: mboundView15 and
                    // toAmountInput.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeModelReceiveIconRes(MutableLiveData<java.lang.Integer> ExchangeModelReceiveIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 14 (0x4000) updates toCurrencyIcon alone.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views update sets
        // a fresh bit and triggers another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single model even if setExchangeModel runs
        // meanwhile.
        ExchangeViewModel exchangeModel = this.exchangeModel;
        // These defaults reach the views whenever the model or a field is null: null text, 0 for
        // resources, 0.0F alpha and false for flags.
        java.lang.Boolean exchangeModelSwapEnabledGetValue = null;
        boolean exchangeModelSwapEnabledBoolean = false;
        java.lang.String exchangeModelNextButtonLabelGetValue = null;
        java.lang.Boolean exchangeModelSendLoadingGetValue = null;
        boolean exchangeModelSendLoadingInverted = false;
        int exchangeModelSendIconResGetValue = 0;
        java.lang.String exchangeModelSendCurrencyLabelGetValue = null;
        java.lang.String exchangeModelSendBalanceLabelGetValue = null;
        float exchangeModelSwapAlphaGetValue = 0.0F;
        boolean exchangeModelCanSubmitGetValue = false;
        java.lang.String exchangeModelInfoTextGetValue = null;
        java.lang.String exchangeModelReceiveBalanceLabelGetValue = null;
        java.lang.String exchangeModelQuoteRateGetValue = null;
        ContentState exchangeModelViewStateGetValue = null;
        boolean exchangeModelViewStateIsContent = false;
        java.lang.String exchangeModelReceiveCurrencyLabelGetValue = null;
        java.lang.Boolean exchangeModelReceiveLoadingGetValue = null;
        boolean exchangeModelReceiveLoadingInverted = false;
        int exchangeModelReceiveIconResGetValue = 0;

        // 0x1ffff covers bits 0 to 16, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask is the field's own bit plus 0x18000 (bits 15 and 16). Example: after
            // setExchangeModel the flags are 0x8000, and 0x8000 & 0x18001 is non-zero, so slot 0
            // is registered again on the new model's receiveHasBalance.
            if ((dirtyFlags & 0x18001L) != 0) {
                    LiveData<java.lang.Boolean> exchangeModelSwapEnabled = null;
                    if (exchangeModel != null) {
                        exchangeModelSwapEnabled = exchangeModel.receiveHasBalance;
                    }
                    // updateLiveDataRegistration points slot 0 at the current LiveData and drops
                    // the previous one; a null here just unregisters the slot.
                    updateLiveDataRegistration(0, exchangeModelSwapEnabled);
                    if (exchangeModelSwapEnabled != null) {
                        exchangeModelSwapEnabledGetValue = exchangeModelSwapEnabled.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing value disables
                    // swapIcon.
                    exchangeModelSwapEnabledBoolean = safeUnbox(exchangeModelSwapEnabledGetValue);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    LiveData<java.lang.String> exchangeModelNextButtonLabel = null;
                    if (exchangeModel != null) {
                        exchangeModelNextButtonLabel = exchangeModel.nextButtonLabel;
                    }
                    updateLiveDataRegistration(1, exchangeModelNextButtonLabel);
                    if (exchangeModelNextButtonLabel != null) {
                        exchangeModelNextButtonLabelGetValue = exchangeModelNextButtonLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    LiveData<java.lang.Boolean> exchangeModelSendLoading = null;
                    if (exchangeModel != null) {
                        exchangeModelSendLoading = exchangeModel.sendLoadingFlag;
                    }
                    updateLiveDataRegistration(2, exchangeModelSendLoading);
                    if (exchangeModelSendLoading != null) {
                        exchangeModelSendLoadingGetValue = exchangeModelSendLoading.getValue();
                    }
                    // Inverted for the input's visibility: a null or false loading flag gives
                    // true, so the amount input shows.
                    exchangeModelSendLoadingInverted = !safeUnbox(exchangeModelSendLoadingGetValue);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    LiveData<java.lang.Integer> exchangeModelSendIconRes = null;
                    if (exchangeModel != null) {
                        exchangeModelSendIconRes = exchangeModel.sendDecimals;
                    }
                    updateLiveDataRegistration(3, exchangeModelSendIconRes);
                    // A null Integer unboxes to 0.
                    exchangeModelSendIconResGetValue = safeUnbox(exchangeModelSendIconRes != null ? exchangeModelSendIconRes.getValue() : null);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    LiveData<java.lang.String> exchangeModelSendCurrencyLabel = null;
                    if (exchangeModel != null) {
                        exchangeModelSendCurrencyLabel = exchangeModel.sendCurrencyCode;
                    }
                    updateLiveDataRegistration(4, exchangeModelSendCurrencyLabel);
                    if (exchangeModelSendCurrencyLabel != null) {
                        exchangeModelSendCurrencyLabelGetValue = exchangeModelSendCurrencyLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    LiveData<java.lang.String> exchangeModelSendBalanceLabel = null;
                    if (exchangeModel != null) {
                        exchangeModelSendBalanceLabel = exchangeModel.sendBalanceLabel;
                    }
                    updateLiveDataRegistration(5, exchangeModelSendBalanceLabel);
                    if (exchangeModelSendBalanceLabel != null) {
                        exchangeModelSendBalanceLabelGetValue = exchangeModelSendBalanceLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    LiveData<java.lang.Float> exchangeModelSwapAlpha = null;
                    if (exchangeModel != null) {
                        exchangeModelSwapAlpha = exchangeModel.receiveAlpha;
                    }
                    updateLiveDataRegistration(6, exchangeModelSwapAlpha);
                    exchangeModelSwapAlphaGetValue = safeUnbox(exchangeModelSwapAlpha != null ? exchangeModelSwapAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    LiveData<java.lang.Boolean> exchangeModelCanSubmit = null;
                    if (exchangeModel != null) {
                        exchangeModelCanSubmit = exchangeModel.canSubmit;
                    }
                    updateLiveDataRegistration(7, exchangeModelCanSubmit);
                    // A null canSubmit unboxes to false, which disables the retryButton view.
                    exchangeModelCanSubmitGetValue = safeUnbox(exchangeModelCanSubmit != null ? exchangeModelCanSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    LiveData<java.lang.String> exchangeModelInfoText = null;
                    if (exchangeModel != null) {
                        exchangeModelInfoText = exchangeModel.errorMessage;
                    }
                    updateLiveDataRegistration(8, exchangeModelInfoText);
                    if (exchangeModelInfoText != null) {
                        exchangeModelInfoTextGetValue = exchangeModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    LiveData<java.lang.String> exchangeModelReceiveBalanceLabel = null;
                    if (exchangeModel != null) {
                        exchangeModelReceiveBalanceLabel = exchangeModel.receiveBalanceLabel;
                    }
                    updateLiveDataRegistration(9, exchangeModelReceiveBalanceLabel);
                    if (exchangeModelReceiveBalanceLabel != null) {
                        exchangeModelReceiveBalanceLabelGetValue = exchangeModelReceiveBalanceLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    LiveData<java.lang.String> exchangeModelQuoteRate = null;
                    if (exchangeModel != null) {
                        exchangeModelQuoteRate = exchangeModel.quoteRate;
                    }
                    updateLiveDataRegistration(10, exchangeModelQuoteRate);
                    if (exchangeModelQuoteRate != null) {
                        exchangeModelQuoteRateGetValue = exchangeModelQuoteRate.getValue();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    LiveData<ContentState> exchangeModelViewState = null;
                    if (exchangeModel != null) {
                        exchangeModelViewState = exchangeModel.viewState;
                    }
                    updateLiveDataRegistration(11, exchangeModelViewState);
                    if (exchangeModelViewState != null) {
                        exchangeModelViewStateGetValue = exchangeModelViewState.getValue();
                    }
                    // isContent is asked only of a non-null state; a null state leaves the flag
                    // false, and that false goes to setVisibleOrGone for the scroll view.
                    if (exchangeModelViewStateGetValue != null) {
                        exchangeModelViewStateIsContent = exchangeModelViewStateGetValue.isContent();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    LiveData<java.lang.String> exchangeModelReceiveCurrencyLabel = null;
                    if (exchangeModel != null) {
                        exchangeModelReceiveCurrencyLabel = exchangeModel.receiveCurrencyCode;
                    }
                    updateLiveDataRegistration(12, exchangeModelReceiveCurrencyLabel);
                    if (exchangeModelReceiveCurrencyLabel != null) {
                        exchangeModelReceiveCurrencyLabelGetValue = exchangeModelReceiveCurrencyLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    LiveData<java.lang.Boolean> exchangeModelReceiveLoading = null;
                    if (exchangeModel != null) {
                        exchangeModelReceiveLoading = exchangeModel.receiveLoadingFlag;
                    }
                    updateLiveDataRegistration(13, exchangeModelReceiveLoading);
                    if (exchangeModelReceiveLoading != null) {
                        exchangeModelReceiveLoadingGetValue = exchangeModelReceiveLoading.getValue();
                    }
                    // Same inversion as the send side: true unless receive loading is true.
                    exchangeModelReceiveLoadingInverted = !safeUnbox(exchangeModelReceiveLoadingGetValue);
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData<java.lang.Integer> exchangeModelReceiveIconRes = null;
                    if (exchangeModel != null) {
                        exchangeModelReceiveIconRes = exchangeModel.receiveDecimals;
                    }
                    updateLiveDataRegistration(14, exchangeModelReceiveIconRes);
                    exchangeModelReceiveIconResGetValue = safeUnbox(exchangeModelReceiveIconRes != null ? exchangeModelReceiveIconRes.getValue() : null);
            }
        }
        // The view updates reuse the read masks, so a view is touched only when a value it uses
        // was read in this pass.
        if ((dirtyFlags & 0x18800L) != 0) {

            // mCallback1 goes along with the state so that the layout's retry action reaches
            // onRetry.
            ContentBindings.bindContentState(this.contentStateLayout, mCallback1, exchangeModelViewStateGetValue);
            ViewBindings.setVisibleOrGone(this.scrollView, exchangeModelViewStateIsContent);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, exchangeModelInfoTextGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            TextViewBindingAdapter.setText(this.rateLabel, exchangeModelQuoteRateGetValue);
        }
        // Listeners are attached only on a full refresh (bit 16), not on each model change. They
        // read this.exchangeModel at click time, so a later model still receives the clicks.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView11.setOnClickListener(mCallback4);
            this.retryButton.setOnClickListener(mCallback5);
            this.swapIcon.setOnClickListener(mCallback3);
            this.bottomView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // The raw Boolean, which may be null, sets the progress view, and its unboxed inverse
            // sets the input.
            ViewBindings.setVisibleOrGone(this.mboundView15, exchangeModelReceiveLoadingGetValue);
            ViewBindings.setVisibleOrInvisible(this.toAmountInput, exchangeModelReceiveLoadingInverted);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The same view takes its text from nextButtonLabel a few lines below, so enabled
            // state and label change independently.
            this.retryButton.setEnabled(exchangeModelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            TextViewBindingAdapter.setText(this.retryButton, exchangeModelNextButtonLabelGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // View.setAlpha exists from SDK 11 on, so lower builds keep their alpha unchanged.
            if(getBuildSdkInt() >= 11) {
                this.swapIcon.setAlpha(exchangeModelSwapAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // The unboxed flag enables swapIcon, while the raw Boolean, possibly null, sets
            // toTitleView's visibility.
            this.swapIcon.setEnabled(exchangeModelSwapEnabledBoolean);
            ViewBindings.setVisibleOrGone(this.toTitleView, exchangeModelSwapEnabledGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            ViewBindings.setVisibleOrInvisible(this.fromAmountInput, exchangeModelSendLoadingInverted);
            ViewBindings.setVisibleOrGone(this.progressBar, exchangeModelSendLoadingGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // The int read from the slot 3 LiveData is handed to the icon view as a resource id.
            this.fromCurrencyIcon.setImageResource(exchangeModelSendIconResGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            TextViewBindingAdapter.setText(this.fromCurrencyLabel, exchangeModelSendCurrencyLabelGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, exchangeModelSendBalanceLabelGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Slot 14's int reaches the receive icon the same way slot 3's reaches the send icon.
            this.toCurrencyIcon.setImageResource(exchangeModelReceiveIconResGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            TextViewBindingAdapter.setText(this.toTitleView, exchangeModelReceiveBalanceLabelGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            TextViewBindingAdapter.setText(this.toCurrencyLabel, exchangeModelReceiveCurrencyLabelGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 15 and 16, so a new model or invalidateAll reports
            // pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: earlier field bits are dropped, which loses nothing because
            // bit 16 makes every block run.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setExchangeModel passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows it is not handled here, and a value of the wrong type
        // for 19 fails in the cast.
        if (19 == variableId) {
            setExchangeModel((ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
