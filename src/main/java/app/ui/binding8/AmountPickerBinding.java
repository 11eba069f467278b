/*
 * Connects a PayContactViewModel to the amount entry layout in both directions. Eight view-model
 * LiveData values are observed under local field ids 0 to 7, and a change sets that field's bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads only the values whose masks match
 * and pushes them into the views. Clicks and the content-state retry action come back through
 * onClick and onRetry, which turn them into view-model calls or a payment event. The constructor
 * ends with invalidateAll so the first pass attaches the listeners and reads everything.
 */
package app.ui.binding8;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.Currency;

import app.ui.binding6.AmountBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.ViewClickListener;
import callback.ViewMinimiseListener;
import app.livedata.SingleLiveEvent;
import models.Account;
import selravel.pay.PayContactViewModel;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.payment.ContactCustomerId;
import tech.prirelix.global.domain.entity.payment.PaymentData;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

public class AmountPickerBinding extends AmountInputBinding implements ViewClickListener.ClickHandler, ViewMinimiseListener.MinimiseHandler {

    // click listeners
    public final android.view.View.OnClickListener headerClickListener;
    /**
     * Each listener carries the source id given in the constructor (header 4, close 3, keyboard 2,
     * confirm 5) so onClick can tell them apart.
     */
    public final android.view.View.OnClickListener closeClickListener;
    public final android.view.View.OnClickListener keyboardClickListener;
    public final android.view.View.OnClickListener confirmClickListener;
    /**
     * Passed to the content-state layout as its retry action; its id 1 reaches onRetry, which only
     * calls retry on the view model.
     */
    public final ContentBindings.RetryAction amountChangeListener;

    /**
     * Indexes 8 to 18 are views with ids but no bindings, placed after the tagged bound views 0 to
     * 7 in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBgView, 8);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toTitleTv, 10);
        sViewsWithIds.put(R.id.dividerStart, 11);
        sViewsWithIds.put(R.id.dividerEnd, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.amountLabelTv, 14);
        sViewsWithIds.put(R.id.amountEt, 15);
        sViewsWithIds.put(R.id.amountPickerRv, 16);
        sViewsWithIds.put(R.id.bottomBgView, 17);
        sViewsWithIds.put(R.id.numericKeyboard, 18);
    }

    // dirty flags: one bit per observed LiveData, then the view model, then a full rebind
    public long mDirtyFlags = -1L;
    /**
     * mapBindings fills 19 slots, one per numbered view, before the private constructor casts
     * them; mDirtyFlags starts as -1 so hasPendingBindings reports true until invalidateAll
     * narrows it.
     */
    public AmountPickerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 19, null, sViewsWithIds));
    }

    private AmountPickerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Eight local field slots, one per observed LiveData; the order of casts here must follow
        // the superclass parameter list, not the array indexes.
        super(component, root, 8
                , (NumberFormatEditText) bindings[15]
                , (TextView) bindings[14]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[4]
                , (View) bindings[17]
                , (ConstraintLayout) bindings[1]
                , (ContentStateLayout) bindings[0]
                , (Button) bindings[7]
                , (ImageView) bindings[2]
                , (View) bindings[12]
                , (View) bindings[11]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (ImageView) bindings[13]
                , (NumericKeyboardView) bindings[18]
                , (TextView) bindings[10]
                , (Toolbar) bindings[9]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
        );
        // Clearing the layout tags on the bound views removes the markers that mapBindings used to
        // find them.
        amountTv.setTag(null);

        rootLayout.setTag(null);
        contentState.setTag(null);
        confirmButton.setTag(null);

        avatarView.setTag(null);

        titleView.setTag(null);
        iconView.setTag(null);
        subtitleView.setTag(null);
        // Lets DataBindingUtil recover this binding from the root view later.
        root.setTag(R.id.dataBinding, this);

        // Listeners are created once here and attached only on a full rebind, so the same
        // instances stay on the views across passes.
        headerClickListener = new ViewClickListener(this, 4);
        closeClickListener = new ViewClickListener(this, 3);
        keyboardClickListener = new ViewClickListener(this, 2);
        confirmClickListener = new ViewClickListener(this, 5);
        amountChangeListener = new ViewMinimiseListener(this, 1) ;
        // Sets only the full-rebind bit 0x200, which every mask in executeBindings includes, so
        // the first pass reads all eight values and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(PayContactViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            // 0x100 is part of every data mask but not of the 0x200 listener block, so a new model
            // refreshes all displayed values without re-attaching listeners.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's property id 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a LiveData change arriving mid-pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        PayContactViewModel viewModel = this.viewModel;
        Drawable placeholder = null;
        boolean canSubmitVal = false;
        String subtitleVal = null;
        Uri icon = null;
        int iconRes = 0;
        Amount amountVal = null;
        ContentState contentStateVal = null;
        boolean contentShown = false;
        String titleVal = null;

        // 0x3ff covers the eight LiveData bits plus 0x100 and 0x200; with none of them set nothing
        // is read and the defaults above stay in place.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Photo and placeholder share mask 0x309 because both feed the single loadImage call;
            // a change to either (0x1 or 0x8) reloads the image with the other's current value
            // too.
            if (((dirtyFlags & 0x309L) != 0)) {

                    // read viewModel.contactUrl and viewModel.contactPlaceholder
                    LiveData<Uri> contactUrl = viewModel != null ? viewModel.getPhotoUri() : null;
                    LiveData<Drawable> contactPlaceholder = viewModel != null ? viewModel.getAvatar() : null;
                    // Registration ids must match the cases in onFieldChange, which turn them back
                    // into dirty bits: 0 for the photo, 3 for the placeholder.
                    updateLiveDataRegistration(0, contactUrl);
                    updateLiveDataRegistration(3, contactPlaceholder);

                    if (contactUrl != null) {
                        icon = contactUrl.getValue();
                    }

                    if (contactPlaceholder != null) {
                        placeholder = contactPlaceholder.getValue();
                    }
            }

            if (((dirtyFlags & 0x302L) != 0)) {

                    // read viewModel.amount
                    LiveData<Amount> amount = viewModel != null ? viewModel.getAmount() : null;
                    updateLiveDataRegistration(1, amount);

                    if (amount != null) {
                        amountVal = amount.getValue();
                    }
            }

            if (((dirtyFlags & 0x304L) != 0)) {

                    // read viewModel.iconRes
                    LiveData<Integer> iconResData = viewModel != null ? viewModel.getCurrencyIconRes() : null;
                    updateLiveDataRegistration(2, iconResData);

                    // safeUnbox turns a missing value into 0, which setImageResource below
                    // receives as is.
                    iconRes = ViewDataBinding.safeUnbox(iconResData != null ? iconResData.getValue() : null);
            }

            if (((dirtyFlags & 0x310L) != 0)) {

                    // read viewModel.subtitle
                    LiveData<java.lang.String> subtitle = viewModel != null ? viewModel.getInfoText() : null;
                    updateLiveDataRegistration(4, subtitle);

                    subtitleVal = (subtitle != null ? subtitle.getValue() : null);
            }

            if (((dirtyFlags & 0x320L) != 0)) {

                    // read viewModel.canSubmit
                    LiveData<Boolean> canSubmit = viewModel != null ? viewModel.getCanSubmit() : null;
                    updateLiveDataRegistration(5, canSubmit);

                    // A null LiveData or missing value unboxes to false, keeping confirmButton
                    // disabled.
                    canSubmitVal = ViewDataBinding.safeUnbox(canSubmit != null ? canSubmit.getValue() : null);
            }

            if (((dirtyFlags & 0x340L) != 0)) {

                    // read viewModel.contactState
                    LiveData<ContentState> contactState = viewModel != null ? viewModel.getViewState() : null;
                    updateLiveDataRegistration(6, contactState);

                    if (contactState != null) {
                        contentStateVal = contactState.getValue();
                    }
                    // Any state other than CONTENT, including a null state, leaves contentShown
                    // false and hides rootLayout below.
                    if (contentStateVal != null) {
                        contentShown = contentStateVal == ContentState.CONTENT;
                    }
            }

            if (((dirtyFlags & 0x380L) != 0)) {

                    // read viewModel.title
                    LiveData<java.lang.String> title = viewModel != null ? viewModel.getName() : null;
                    updateLiveDataRegistration(7, title);

                    titleVal = (title != null ? title.getValue() : null);
            }
        }

        // Writes follow the reads and reuse the same masks, so a view is touched only when one of
        // its inputs changed; for example a lone 0x20 from canSubmit only toggles confirmButton.
        if ((dirtyFlags & 0x302L) != 0) {

                AmountBindings.bindAmount(this.amountTv, amountVal);
        }
        // amountTv gets id 4, confirmButton 5, avatarView 2 and titleView 3, so in onClick only
        // taps on confirmButton have an effect.
        if ((dirtyFlags & 0x200L) != 0) {

                this.amountTv.setOnClickListener(this.headerClickListener);
                this.confirmButton.setOnClickListener(this.confirmClickListener);
                this.avatarView.setOnClickListener(this.keyboardClickListener);
                this.titleView.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                ViewBindings.setVisibleOrGone(this.rootLayout, contentShown);


                // The same state value drives both the visibility of rootLayout and the
                // content-state layout, which also receives the retry action.
                ContentBindings.bindContentState(this.contentState, amountChangeListener, contentStateVal);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                this.confirmButton.setEnabled(canSubmitVal);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                this.avatarView.setImageResource(iconRes);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, titleVal);
        }
        if ((dirtyFlags & 0x309L) != 0) {

                // Passes the photo URI and placeholder drawable with a TRUE flag; the other
                // options are left null.
                ImageBindings.loadImage(this.iconView, icon, null, null, placeholder, null, Boolean.TRUE, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                TextViewBindingAdapter.setText(this.subtitleView, subtitleVal);
        }
    }

    @Override
    public final void onRetry(int sourceId) {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        // sourceId is ignored; with no model attached the retry tap does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {

            viewModel.retry();
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5:
            {
                // localize variables for thread safety
                PayContactViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // Builds a PaymentData from the contact id, the entered amount and the
                    // selected account, then fires it once through the single event.
                    SingleLiveEvent<PaymentData> payEvent = viewModel.getPaymentDataEvent();
                    ContactCustomerId customerId = viewModel.getContactState().getValue().getContactId();
                    BigDecimal decimal = viewModel.getEnteredAmount().getValue();
                    Account account = viewModel.getPaymentState().getValue();
                    // Currency comes from the account's balance; it stays null when there is no
                    // account or no balance, and the Amount is built with it anyway.
                    Currency currency = null;
                    if (account != null) {
                        Amount balance = account.getBalance();
                        if (balance != null) {
                            currency = balance.getCurrency();
                        }
                    }
                    // Example: an entered 12.50 and an account whose balance is in EUR give an
                    // Amount of 12.50 EUR.
                    Amount amount = new Amount(decimal, currency);
                    // The payment state is read a second time for the account placed into
                    // PaymentData.
                    Account selectedAccount = viewModel.getPaymentState().getValue();
                    payEvent.setValue(new PaymentData(customerId, amount, selectedAccount));
                }

                break;
            }
            // sources 2, 3 and 4 trigger no action
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; nothing is lost because
                // 0x200 alone matches every mask.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; each case maps it to the
        // matching bit from 0x1 to 0x80, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIconRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelContactPlaceholder((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCanSubmit((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelContactState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactUrl(androidx.lifecycle.MutableLiveData ViewModelContactUrl, int fieldId) {
        // fieldId 0 signals that the LiveData value changed; returning true tells ViewDataBinding
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers both the amount read and bindAmount on amountTv.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconRes(androidx.lifecycle.MutableLiveData ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under mask 0x309, so a placeholder change also re-reads the photo URI and
     * reloads the image.
     */
    private boolean onChangeViewModelContactPlaceholder(androidx.lifecycle.MutableLiveData ViewModelContactPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.MutableLiveData ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes both rootLayout visibility and the content-state layout.
     */
    private boolean onChangeViewModelContactState(androidx.lifecycle.MutableLiveData ViewModelContactState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * variableId is ignored, so any id succeeds as long as the value is a PayContactViewModel;
     * other types return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PayContactViewModel) {
            setViewModel((PayContactViewModel) variable);
            return true;
        }
        return false;
    }
}
