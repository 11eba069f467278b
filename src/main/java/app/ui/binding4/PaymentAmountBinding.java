/*
 * Binds an amount-entry screen to an AmountViewModel. Twelve LiveData values from the view model
 * drive texts, visibility, enabled state, alpha and images, and seven click handlers plus one
 * retry handler call back into the view model. Each observed LiveData owns one bit of dirtyFlags
 * (1 through 2048), a new view model owns 4096 and a full invalidation owns 8192. setViewModel and
 * the onChange handlers set bits; executeBindings then takes and clears them under the lock,
 * re-reads only the values whose masks match, and pushes those values to the views. The
 * constructor resolves the views once through mapBindings, registers this binding on the root, and
 * then calls invalidateAll so the first pass binds everything.
 */
package app.ui.binding4;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import androidx.databinding.adapters.TextViewBindingAdapter;
import topup.amount.AmountViewModel;
import topup.amount.CardPaymentPredicate;
import topup.amount.GooglePayPredicate;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import callback.ListenerHandler;
import state.ContentState;
import models.Account;
import app.paint.ValidityMapper;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

/**
 * Implements both callback interfaces so ClickHandler and ListenerHandler instances can route
 * events back here by integer id: ids 2 to 8 reach onClick and id 1 reaches onRetryClick.
 */
public class PaymentAmountBinding extends AmountScreenBinding implements ClickHandler.ClickCallback, ListenerHandler.ListenerCallback {
    /**
     * Handler id 4, attached to secondLabel; sets the amount to 50.
     */
    public final View.OnClickListener fiftyAmountListener;
    /**
     * Handler id 3, attached to firstLabel; sets the amount to 20.
     */
    public final View.OnClickListener labelClickListener;
    /**
     * Handler id 6, attached to fourthLabel; sets the amount to 200.
     */
    public final View.OnClickListener twoHundredAmountListener;
    /**
     * Handler id 1, passed to bindContentState so a retry from stateLayout reaches onRetryClick.
     */
    public final ContentBindings.RetryAction retryListener;
    /**
     * Handler id 5, attached to thirdLabel; sets the amount to 100.
     */
    public final View.OnClickListener hundredAmountListener;
    /**
     * Handler id 2, attached to rootLayout; posts the account id to the toast message LiveData.
     */
    public final View.OnClickListener accountClickListener;
    /**
     * Handler id 7, attached to submitButton; calls onPayClicked.
     */
    public final View.OnClickListener clearAmountListener;
    /**
     * Handler id 8, attached to backButton; also calls onPayClicked.
     */
    public final View.OnClickListener allAmountListener;
    /**
     * The four quick-amount labels show the subtitle value with 20, 50, 100 and 200 appended, in
     * first-to-fourth order.
     */
    public final TextView firstLabel;
    public final TextView fourthLabel;
    public final TextView secondLabel;
    public final Button submitButton;
    /**
     * Shows the subtitle value unchanged.
     */
    public final TextView paymentMethodTv;
    /**
     * Shows the title value.
     */
    public final TextView errorTv;
    public final TextView thirdLabel;
    /**
     * A tap here posts the current account id as a toast message.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Maps layout view ids to slots 17 to 24 of the array that mapBindings returns, so those views
     * are found by id. The private constructor then casts each of those slots to the type the base
     * class expects.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Pending-change bits: 1 to 2048 are one per observed LiveData (local field ids 0 to 11), 4096
     * marks a new view model and 8192 marks a full invalidation. Every read and write of this
     * field holds the lock on this.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(com.ixrerex.nfc.R.id.toolbar, 17);
        viewIdIndex.put(tech.prirelix.global.R.id.accountParent, 18);
        viewIdIndex.put(tech.prirelix.global.R.id.paymentMethodLabelTv, 19);
        viewIdIndex.put(tech.prirelix.global.R.id.arrowIv, 20);
        viewIdIndex.put(tech.prirelix.global.R.id.barrier, 21);
        viewIdIndex.put(tech.prirelix.global.R.id.amountEt, 22);
        viewIdIndex.put(tech.prirelix.global.R.id.numericKeyboard, 23);
        viewIdIndex.put(tech.prirelix.global.R.id.paymentMethodVg, 24);
    }

    public PaymentAmountBinding(
            DataBindingComponent dataBindingComponent,
            View root
    ) {
        // Builds the 25-slot view array first, because the private constructor must pass its
        // entries to the superclass constructor, and that call has to be its first statement.
        this(dataBindingComponent, root, views(dataBindingComponent, root));
    }

    private PaymentAmountBinding(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] views
    ) {
        // 12 is the number of LiveData slots this binding observes, matching local field ids 0 to
        // 11 used by updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, root, 12, (LinearLayout) views[18], (NumberFormatEditText) views[22], (ImageView) views[20], (Barrier) views[21],
                (ContentStateLayout) views[1], (ImageButton) views[16], (ImageView) views[7], (NumericKeyboardView) views[23],
                (ImageView) views[6], (TextView) views[8], (ImageView) views[5], (TextView) views[19], (TextView) views[9],
                (FrameLayout) views[24], (TextView) views[10], (Toolbar) views[17]);
        // Sets every bit until invalidateAll at the end of the constructor narrows the value to
        // 8192.
        this.dirtyFlags = -1L;
        // Clears the tag of each bound view once mapBindings has located it.
        stateLayout.setTag(null);
        backButton.setTag(null);
        icon.setTag(null);
        ((CoordinatorLayout) views[0]).setTag(null);
        this.firstLabel = (TextView) views[11];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) views[12];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) views[13];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (TextView) views[14];
        this.fourthLabel.setTag(null);
        this.submitButton = (Button) views[15];
        this.submitButton.setTag(null);
        this.paymentMethodTv = (TextView) views[2];
        this.paymentMethodTv.setTag(null);
        this.errorTv = (TextView) views[3];
        this.errorTv.setTag(null);
        this.rootLayout = (ConstraintLayout) views[4];
        this.rootLayout.setTag(null);
        clearIcon.setTag(null);
        titleText.setTag(null);
        trailingIcon.setTag(null);
        subtitleText.setTag(null);
        hintText.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the binding can be fetched
        // back from the view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Each handler carries the id that onClick switches on. Which view gets which handler is
        // decided in executeBindings under bit 8192.
        this.allAmountListener = new ClickHandler(this, 8);
        this.fiftyAmountListener = new ClickHandler(this, 4);
        this.hundredAmountListener = new ClickHandler(this, 5);
        this.accountClickListener = new ClickHandler(this, 2);

        this.twoHundredAmountListener = new ClickHandler(this, 6);

        this.retryListener = new ListenerHandler(this, 1);
        this.clearAmountListener = new ClickHandler(this, 7);
        this.labelClickListener = new ClickHandler(this, 3);
        // Sets dirtyFlags to 8192 and schedules a rebind. Because every value mask includes 8192,
        // the first executeBindings reads all twelve values and attaches all listeners.
        invalidateAll();
    }

    /**
     * Stores the model before flagging bit 4096, so the scheduled rebind reads the new model. Bit
     * 4096 is in every value mask, so all twelve LiveData are re-read and re-registered against
     * the new model. A null model leaves each value null, zero or false, and id 19 is then
     * notified to property observers.
     */
    @Override
    public void setViewModel(
            AmountViewModel aViewModel
    ) {
        this.viewModel = aViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Dispatches by handler id, and every case does nothing while viewModel is null. Ids 3 to 6
     * set the fixed amounts 20, 50, 100 and 200, ids 7 and 8 both call onPayClicked, and id 2
     * posts the account id; any other id falls to default and does nothing.
     */
    @Override
    public final void onClick(int i, View v) {
        boolean b = false;
        switch (i) {
            case 2:
                b = viewModel != null;
                if (b) {
                    // Stops when either the account value or its id is null, so this path only
                    // posts a non-null id to the toast LiveData.
                    Account account = viewModel.getAccountInfo().getValue();
                    if (account == null) {
                        break;
                    }
                    String accountId = account.getId();
                    if (accountId == null) {
                        break;
                    }
                    viewModel.getToastMessage().setValue(accountId);
                }
                break;
            case 3:
                b = viewModel != null;
                if (b) {
                    viewModel.setAmount(20);
                }
                break;
            case 4:
                b = viewModel != null;
                if (b) {
                    viewModel.setAmount(50);
                }
                break;
            case 5:
                b = viewModel != null;
                if (b) {
                    viewModel.setAmount(100);
                }
                break;
            case 6:
                b = viewModel != null;
                if (b) {
                    viewModel.setAmount(200);
                }
                break;
            case 8:
                b = viewModel != null;
                if (b) {
                    viewModel.onPayClicked();
                }
                break;
            case 7:
                b = viewModel != null;
                if (b) {
                    viewModel.onPayClicked();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignores the id, since retryListener is the only ListenerHandler here, and retries on the
     * view model when one is set.
     */
    @Override
    public final void onRetryClick(int i) {
        boolean b = viewModel != null;
        if (b) {
            viewModel.retry();
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change flagged during this pass sets fresh
     * bits for the next pass. For each LiveData whose mask matches, it re-registers the observer
     * slot and reads the value, then it writes each view group under that same mask. A value that
     * is not re-read keeps its default, but its views are also left untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountViewModel viewModel = this.viewModel;
        String paymentLabelString = null;
        String minTransactionAmountString = null;
        String firstMinTransactionAmount = null;
        boolean isNotGooglePay = false;
        Boolean isCardPayment = null;
        String paymentDetailsString = null;
        float accountVisibility = 0.0f;
        boolean temp = false;
        String secondMaxTopUpTransactionAmountString = null;
        String minTopUpTransactionAmountString = null;
        ContentState state = null;
        boolean hasPaymentLabel = false;
        String transactionAmountString = null;
        Boolean isGooglePay = null;
        Uri bankLogoUri = null;
        boolean isContinueEnabled = false;
        int defaultImageRes = 0;
        String titleString = null;
        boolean hasPaymentDetails = false;
        Boolean isClearVisible = null;
        // 16383 covers every bit from 1 to 8192, so any pending change enters the read phase.
        if ((dirtyFlags & 16383L) != 0L) {

            // 12289 is 8192 + 4096 + 1: a full invalidation, a new view model or a change of the
            // payment icon LiveData. Every later mask follows this pattern with its own field bit,
            // for example 12290 for the subtitle (bit 2).
            if ((dirtyFlags & 12289L) != 0L) {
                LiveData stateLiveData = viewModel != null ? viewModel.getPaymentIconRes() : null;
                // Slot 0 must match case 0 of onFieldChange. Registering replaces any earlier
                // LiveData in that slot, so the LiveData of a replaced view model is no longer
                // observed.
                updateLiveDataRegistration(0, stateLiveData);
                // A null value unboxes to 0, and that 0 is what setImageResource receives.
                defaultImageRes = safeUnbox(stateLiveData != null ? (Integer) stateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 12290L) != 0L) {
                LiveData stateLiveData_p3 = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(1, stateLiveData_p3);
                transactionAmountString = stateLiveData_p3 != null ? (String) stateLiveData_p3.getValue() : null;
                // These are string concatenations, not sums: a subtitle of "$" gives "$200",
                // "$100", "$20" and "$50" for the fourth, third, first and second labels.
                secondMaxTopUpTransactionAmountString = transactionAmountString + 200;
                minTransactionAmountString = transactionAmountString + 100;
                firstMinTransactionAmount = transactionAmountString + 20;
                minTopUpTransactionAmountString = transactionAmountString + 50;
            }
            if ((dirtyFlags & 12292L) != 0L) {
                LiveData stateLiveData_p1 = viewModel != null ? viewModel.isCheckoutEnabled() : null;
                updateLiveDataRegistration(2, stateLiveData_p1);
                // temp is true when checkout is not enabled, including when the value is null, and
                // it controls the visibility of hintText.
                temp = !ViewDataBinding.safeUnbox(stateLiveData_p1 != null ? (Boolean) stateLiveData_p1.getValue() : null);
            }
            if ((dirtyFlags & 12296L) != 0L) {
                // Transformations.map builds a new derived LiveData on each pass through here, so
                // slot 3 is re-registered to that fresh instance. Slots 6 and 7 work the same way
                // with their own predicates.
                LiveData stateLiveData_p = viewModel != null ? Transformations.map(viewModel.getPaymentType(), new GooglePayPredicate()) : null;
                updateLiveDataRegistration(3, stateLiveData_p);
                isGooglePay = stateLiveData_p != null ? (Boolean) stateLiveData_p.getValue() : null;
                // A null mapped value unboxes to false, so isNotGooglePay becomes true.
                isNotGooglePay = !ViewDataBinding.safeUnbox(isGooglePay);
            }
            if ((dirtyFlags & 12304L) != 0L) {
                LiveData stateLiveData_p7 = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(4, stateLiveData_p7);
                titleString = stateLiveData_p7 != null ? (String) stateLiveData_p7.getValue() : null;
            }
            if ((dirtyFlags & 12320L) != 0L) {
                LiveData stateLiveData_p8 = viewModel != null ? viewModel.isContinueEnabled() : null;
                updateLiveDataRegistration(5, stateLiveData_p8);
                isContinueEnabled = ViewDataBinding.safeUnbox(stateLiveData_p8 != null ? (Boolean) stateLiveData_p8.getValue() : null);
                if ((dirtyFlags & 12320L) != 0L) {
                    if (isContinueEnabled) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                // Full opacity when continuing is enabled and 0.3 otherwise; this value goes to
                // the alpha of backButton.
                accountVisibility = isContinueEnabled ? 1.0f : 0.3f;
            }
            if ((dirtyFlags & 12352L) != 0L) {
                LiveData stateLiveData_p5 = viewModel != null ? Transformations.map(viewModel.getPaymentType(), new CardPaymentPredicate()) : null;
                updateLiveDataRegistration(6, stateLiveData_p5);
                isCardPayment = stateLiveData_p5 != null ? (Boolean) stateLiveData_p5.getValue() : null;
            }
            if ((dirtyFlags & 12416L) != 0L) {
                // The ValidityMapper result later drives the visible or invisible state of
                // clearIcon.
                LiveData stateLiveData_p2 = viewModel != null ? Transformations.map(viewModel.getPaymentType(), new ValidityMapper()) : null;

                updateLiveDataRegistration(7, stateLiveData_p2);
                isClearVisible = stateLiveData_p2 != null ? (Boolean) stateLiveData_p2.getValue() : null;
            }
            if ((dirtyFlags & 12544L) != 0L) {

                LiveData stateLiveData_p4 = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(8, stateLiveData_p4);
                state = stateLiveData_p4 != null ? (ContentState) stateLiveData_p4.getValue() : null;
            }
            if ((dirtyFlags & 12800L) != 0L) {
                LiveData stateLiveData_p6 = viewModel != null ? viewModel.getPaymentDetails() : null;
                updateLiveDataRegistration(9, stateLiveData_p6);
                paymentDetailsString = stateLiveData_p6 != null ? (String) stateLiveData_p6.getValue() : null;
                // A null string counts as present: hasPaymentDetails is false only for an empty
                // string.
                hasPaymentDetails = !(paymentDetailsString != null ? paymentDetailsString.isEmpty() : false);
            }
            if ((dirtyFlags & 13312L) != 0L) {
                LiveData bankLogoLiveData = viewModel != null ? viewModel.getBankLogoUri() : null;
                updateLiveDataRegistration(10, bankLogoLiveData);
                bankLogoUri = bankLogoLiveData != null ? (Uri) bankLogoLiveData.getValue() : null;
            }
            if ((dirtyFlags & 14336L) != 0L) {
                LiveData paymentLabelLiveData = viewModel != null ? viewModel.getPaymentLabel() : null;
                updateLiveDataRegistration(11, paymentLabelLiveData);
                paymentLabelString = paymentLabelLiveData != null ? (String) paymentLabelLiveData.getValue() : null;
                // Same rule as the payment details: only an empty label hides subtitleText, while
                // a null label does not.
                hasPaymentLabel = !(paymentLabelString != null ? paymentLabelString.isEmpty() : false);
            }
        }
        // Write phase: each block checks the same mask as the read that filled its values.
        if ((dirtyFlags & 12544L) != 0L) {
            // The retry listener goes in with the state, so retry taps inside stateLayout reach
            // onRetryClick.
            ContentBindings.bindContentState(stateLayout, retryListener, state);
        }
        if ((dirtyFlags & 12296L) != 0L) {
            ViewBindings.setVisibleOrGone(backButton, isGooglePay);
            ViewBindings.setVisibleOrGone(icon, isGooglePay);
            ViewBindings.setVisibleOrGone(submitButton, isNotGooglePay);
        }
        if ((dirtyFlags & 12320L) != 0L) {
            // Alpha is skipped below SDK 11, but the enabled state below is still applied on every
            // version.
            if (getBuildSdkInt() >= 11) {
                backButton.setAlpha(accountVisibility);
            }
            backButton.setEnabled(isContinueEnabled);
            submitButton.setEnabled(isContinueEnabled);
        }
        // Bit 8192 on its own comes only from invalidateAll, so listeners are attached on a full
        // invalidation and not on every value change.
        if ((dirtyFlags & 8192L) != 0L) {
            backButton.setOnClickListener(allAmountListener);
            firstLabel.setOnClickListener(labelClickListener);
            secondLabel.setOnClickListener(fiftyAmountListener);
            thirdLabel.setOnClickListener(hundredAmountListener);
            fourthLabel.setOnClickListener(twoHundredAmountListener);
            submitButton.setOnClickListener(clearAmountListener);
            rootLayout.setOnClickListener(accountClickListener);
        }
        if ((dirtyFlags & 12290L) != 0L) {
            TextViewBindingAdapter.setText(firstLabel, firstMinTransactionAmount);
            TextViewBindingAdapter.setText(secondLabel, minTopUpTransactionAmountString);
            TextViewBindingAdapter.setText(thirdLabel, minTransactionAmountString);
            TextViewBindingAdapter.setText(fourthLabel, secondMaxTopUpTransactionAmountString);
            TextViewBindingAdapter.setText(paymentMethodTv, transactionAmountString);
        }
        if ((dirtyFlags & 12304L) != 0L) {
            TextViewBindingAdapter.setText(errorTv, titleString);
        }
        if ((dirtyFlags & 12416L) != 0L) {
            ViewBindings.setVisibleOrInvisible(clearIcon, isClearVisible);
        }
        if ((dirtyFlags & 13312L) != 0L) {
            // clearIcon takes its image from the bank logo (bit 1024) and its visibility from the
            // ValidityMapper value (bit 128), so each is refreshed independently.
            ImageBindings.loadImage(clearIcon, bankLogoUri, null, null, null, null, Boolean.TRUE, null, null);
        }
        if ((dirtyFlags & 12800L) != 0L) {
            ViewBindings.setVisibleOrGone(titleText, hasPaymentDetails);
            TextViewBindingAdapter.setText(titleText, paymentDetailsString);
        }
        if ((dirtyFlags & 12352L) != 0L) {
            ViewBindings.setVisibleOrInvisible(trailingIcon, isCardPayment);
        }
        if ((dirtyFlags & 12289L) != 0L) {
            // The icon resource comes from slot 0, while the visibility of trailingIcon follows
            // the card-payment value under a separate bit.
            trailingIcon.setImageResource(defaultImageRes);
        }
        if ((dirtyFlags & 14336L) != 0L) {
            ViewBindings.setVisibleOrGone(subtitleText, hasPaymentLabel);
            TextViewBindingAdapter.setText(subtitleText, paymentLabelString);
        }
        if ((dirtyFlags & 12292L) != 0L) {
            ViewBindings.setVisibleOrGone(hintText, temp);
        }
    }

    /**
     * Stays true while any bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags rather than OR-ing into them: 8192 alone is enough, since every mask
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Routes a change from observer slot localFieldId (0 to 11, as registered in executeBindings)
     * to the handler that sets that slot's bit. An unknown slot returns false and flags nothing.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPaymentIconRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelIsCheckoutEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelPaymentTypeGooglePay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsContinueEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelPaymentTypeCardPayment((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelPaymentTypeClearIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelPaymentDetails((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelBankLogoUri((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelPaymentLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the LiveData value itself, sets bit 512 and returns true. Any
     * other fieldId leaves the flags alone.
     */
    private boolean onChangeViewModelPaymentDetails(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData1, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            progress = true;
        }
        return progress;
    }

    /**
     * Bit 1 is read by every mask that contains it, such as 12289 for the payment icon.
     */
    private boolean onChangeViewModelPaymentIconRes(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData4, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelPaymentLabel(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData10, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            progress = true;
        }
        return progress;
    }

    /**
     * Bit 2 refreshes all five subtitle-based texts together through mask 12290.
     */
    private boolean onChangeViewModelSubtitle(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData9, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelTitle(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData6, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            progress = true;
        }
        return progress;
    }

    /**
     * Bit 8 re-runs the Google Pay mapping, which toggles backButton, icon and submitButton as a
     * group.
     */
    private boolean onChangeViewModelPaymentTypeGooglePay(
            LiveData<Boolean> androidxLifecycleLiveData7, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelPaymentTypeCardPayment(
            LiveData<Boolean> androidxLifecycleLiveData8, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelPaymentTypeClearIsVisible(
            LiveData<Boolean> androidxLifecycleLiveData5, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelBankLogoUri(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData3, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelIsCheckoutEnabled(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData2, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            progress = true;
        }
        return progress;
    }

    /**
     * Bit 32 refreshes the enabled state and alpha through mask 12320.
     */
    private boolean onChangeViewModelIsContinueEnabled(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData1, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeViewModelLoadingState(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData5, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            progress = true;
        }
        return progress;
    }

    // Maps the layout's views by their binding index
    private static Object[] views(
            DataBindingComponent bindingComponent, View root
    ) {
        // Fills 25 slots. Slot 0 is the root CoordinatorLayout, and slots 17 to 24 are looked up
        // through viewIdIndex.
        return ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdIndex);
    }

    /**
     * variableId is ignored. A null or non-AmountViewModel value returns false and keeps the
     * current view model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AmountViewModel) {
            setViewModel((AmountViewModel) variable);
            return true;
        }
        return false;
    }
}
