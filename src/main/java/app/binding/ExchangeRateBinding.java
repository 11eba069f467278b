/*
 * Concrete binding for the exchange rate confirmation screen: it observes ten LiveData fields of
 * the confirm view model and writes them into text views, two content state layouts and the action
 * button. Each LiveData sits in a numbered registration slot 0 to 9, and a change to it sets a
 * matching dirty bit. setItem sets 0x400 and invalidateAll sets 0x800; every update block in
 * executeBindings is gated on its own bit combined with those two. A tap on the action button
 * posts a refresh event, and the retry actions of the two content layouts either retry or relaunch
 * the rate refresh.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding.callback.ActionHandler;
import app.binding.callback.ClickHandler;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import state.ContentState;

import com.google.android.material.appbar.AppBarLayout;

import exchange.confirm.ExchangeConfirmViewModel;
import exchange.confirm.ExchangeRateRefresher;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/** Data binding for the exchange rate screen. */
public class ExchangeRateBinding extends ActionBarBinding implements ClickHandler.ClickCallback, ActionHandler.ActionListener {
    /**
     * Views without binding expressions, which mapBindings places into slots 10 to 15 of the
     * sixteen it fills; some ids come from the R classes of other modules.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 10);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 11);
        sViewsWithIds.put(com.ixrerex.dv.R.id.scrollView, 12);
        sViewsWithIds.put(R.id.exchangeRateMultiplyIv, 13);
        sViewsWithIds.put(R.id.currentExchangeRateTv, 14);
        sViewsWithIds.put(R.id.snackBarRoot, 15);
    }
    // views
    @NonNull
    public final ContentStateLayout contentStateLayout;
    @NonNull
    public final ContentStateLayout errorContentLayout;
    @NonNull
    public final TextView rateView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView subtitleView2;
    @NonNull
    public final TextView titleView2;
    // listeners
    public final ContentBindings.RetryAction fromCurrencyListener;
    public final android.view.View.OnClickListener refreshClickListener;
    public final ContentBindings.RetryAction toCurrencyListener;
    public ExchangeRateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a sixteen-slot array, and the private constructor casts its entries by
        // position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ExchangeRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData registration slots used by onFieldChange and
        // updateLiveDataRegistration; titleView, the inherited subtitleView and actionButton used
        // below are declared by the parent.
        super(bindingComponent, root, 10
                , (AppBarLayout) bindings[10], (TextView) bindings[14], (TextView) bindings[7]
                , (ImageView) bindings[13], (TextView) bindings[6], (Button) bindings[9]
                , (NestedScrollView) bindings[12], (CoordinatorLayout) bindings[15], (Toolbar) bindings[11]
                );
        this.titleView.setTag(null);
        // This class declares its own subtitleView (slot 3), which hides the inherited one;
        // super.subtitleView names the parent's view, and the two get different texts in
        // executeBindings.
        super.subtitleView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slots 0 to 5 and 8 hold views with binding expressions; each is stored and has its tag
        // cleared, and the root is tagged with this binding so the library can find the binding
        // from the view.
        this.contentStateLayout = (ContentStateLayout) bindings[1];
        this.contentStateLayout.setTag(null);
        this.subtitleView2 = (TextView) bindings[2];
        this.subtitleView2.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.rateView = (TextView) bindings[4];
        this.rateView.setTag(null);
        this.errorContentLayout = (ContentStateLayout) bindings[5];
        this.errorContentLayout.setTag(null);
        this.titleView2 = (TextView) bindings[8];
        this.titleView2.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids route the callbacks: the click listener with 3 reaches handleClick, and the
        // retry actions with 1 and 2 reach handleAction, where 1 calls retry and 2 relaunches the
        // rate refresh.
        refreshClickListener = new ClickHandler(this, 3);
        fromCurrencyListener = new ActionHandler(this, 1);
        toCurrencyListener = new ActionHandler(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the invalidate-all bit and is part of every mask in executeBindings, so
                // it reruns every block and also attaches the click listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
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
    public void setItem(@Nullable ExchangeConfirmViewModel IItem) {
        this.item = IItem;
        synchronized(this) {
            // 0x400 marks a new item; every update block includes it, so all ten LiveData slots
            // are registered again against the new model, or dropped when it is null.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @android.annotation.SuppressLint("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; each
        // slot has its own handler and dirty bit, from 0x1 for slot 0 to 0x200 for slot 9.
        switch (localFieldId) {
            case 0: {
                return onChangeItemSendAmount((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeItemRateState((MutableLiveData<ContentState>) object, fieldId);
            }
            case 2: {
                return onChangeItemRateText((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeItemReceiveAmount((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeItemScreenState((MutableLiveData<ContentState>) object, fieldId);
            }
            case 5: {
                return onChangeItemValidityText((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeItemButtonText((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeItemRateLoading((MutableLiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeItemSendCurrencyCode((MutableLiveData<String>) object, fieldId);
            }
            case 9: {
                return onChangeItemReceiveCurrencyCode((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItemSendAmount(MutableLiveData<String> ItemSendAmount, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true, which makes the library rebind;
        // any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRateState(MutableLiveData<ContentState> ItemRateState, int fieldId) {
        // The rate state slot feeds both the rate content layout and the visibility of the action
        // button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRateText(MutableLiveData<String> ItemRateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReceiveAmount(MutableLiveData<String> ItemReceiveAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemScreenState(MutableLiveData<ContentState> ItemScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValidityText(MutableLiveData<String> ItemValidityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonText(MutableLiveData<String> ItemButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRateLoading(MutableLiveData<Boolean> ItemRateLoading, int fieldId) {
        // The loading flag sets 0x80, which only the button's enabled state reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSendCurrencyCode(MutableLiveData<String> ItemSendCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReceiveCurrencyCode(MutableLiveData<String> ItemReceiveCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // item
        ExchangeConfirmViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // sourceId is not read because only the action button uses this callback; with no item the
        // tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            // Posting Unit on refreshEvent is the only effect; a click listener runs on the main
            // thread, which MutableLiveData.setValue requires.
            item.refreshEvent.setValue(kotlin.Unit.INSTANCE);
        }
    }
    @Override
    public final void handleAction(int sourceId ) {
        // Ids 1 and 2 come from the two ActionHandler retry actions made in the constructor; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                ExchangeConfirmViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // Source 1 is the retry action bound to contentStateLayout together with the
                    // rate state.
                    item.retry();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                ExchangeConfirmViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                // Source 2 is the retry action bound to errorContentLayout together with the
                // screen state; the refresher is passed to item.getJobs().launch under the name
                // refreshExchangeRate.
                if (itemJavaLangObjectNull) {
                    // refreshes the exchange rate within the view model's scope
                    item.getJobs().launch("refreshExchangeRate", ViewModelKt.getViewModelScope(item), new ExchangeRateRefresher(item));
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a LiveData change arriving mid-bind sets
        // a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemRateStateActionVisible = false;
        ContentState itemRateStateData = null;
        ContentState itemScreenStateData = null;
        String itemSendAmountData = null;
        String itemRateTextData = null;
        String itemReceiveAmountData = null;
        String itemValidityTextData = null;
        String itemButtonTextData = null;
        boolean itemRateLoadingData = false;
        String itemSendCurrencyCodeData = null;
        String itemReceiveCurrencyCodeData = null;
        // item
        ExchangeConfirmViewModel item = this.item;

        // 0xfff covers all twelve bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each block's mask is its slot bit plus 0x400 and 0x800, e.g. 0xc01 = 0x800 | 0x400 |
            // 0x1. A rateText change alone gives flags 0x4, so only the 0xc04 block reruns and
            // only super.subtitleView is rewritten.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<String> itemSendAmount = null;
                if (item != null) {
                    // read item.sendAmount
                    itemSendAmount = item.sendAmountText;
                }
                // Registering on every pass moves the observer to whichever LiveData the current
                // item holds; passing null drops the observer for slot 0.
                updateLiveDataRegistration(0, itemSendAmount);
                if (itemSendAmount != null) {
                    itemSendAmountData = itemSendAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<ContentState> itemRateState = null;
                if (item != null) {
                    // read item.rateState
                    itemRateState = item.rateState;
                }
                // Slot 1 is observed even while its value is null, so a later value still reaches
                // onFieldChange with slot 1.
                updateLiveDataRegistration(1, itemRateState);
                if (itemRateState != null) {
                    itemRateStateData = itemRateState.getValue();
                }
                // Visibility follows isContent of the rate state; a null LiveData or null value
                // keeps the default false.
                if (itemRateStateData != null) {
                    itemRateStateActionVisible = itemRateStateData.isContent();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<String> itemRateText = null;
                if (item != null) {
                    // read item.rateText
                    itemRateText = item.rateText;
                }
                updateLiveDataRegistration(2, itemRateText);
                if (itemRateText != null) {
                    itemRateTextData = itemRateText.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> itemReceiveAmount = null;
                if (item != null) {
                    // read item.receiveAmount
                    itemReceiveAmount = item.receiveAmountText;
                }
                updateLiveDataRegistration(3, itemReceiveAmount);
                if (itemReceiveAmount != null) {
                    itemReceiveAmountData = itemReceiveAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<ContentState> itemScreenState = null;
                if (item != null) {
                    // read item.screenState
                    itemScreenState = item.screenState;
                }
                updateLiveDataRegistration(4, itemScreenState);
                if (itemScreenState != null) {
                    itemScreenStateData = itemScreenState.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<String> itemValidityText = null;
                if (item != null) {
                    // read item.validityText
                    itemValidityText = item.validityText;
                }
                updateLiveDataRegistration(5, itemValidityText);
                if (itemValidityText != null) {
                    itemValidityTextData = itemValidityText.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<String> itemButtonText = null;
                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.buttonText;
                }
                updateLiveDataRegistration(6, itemButtonText);
                if (itemButtonText != null) {
                    itemButtonTextData = itemButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> itemRateLoading = null;
                if (item != null) {
                    // read item.rateLoading
                    itemRateLoading = item.rateLoading;
                }
                updateLiveDataRegistration(7, itemRateLoading);
                // safeUnbox turns a missing LiveData or a null Boolean into false.
                itemRateLoadingData = ViewDataBinding.safeUnbox(itemRateLoading != null ? itemRateLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<String> itemSendCurrencyCode = null;
                if (item != null) {
                    // read item.sendCurrencyCode
                    itemSendCurrencyCode = item.sendCurrencyCode;
                }
                updateLiveDataRegistration(8, itemSendCurrencyCode);
                if (itemSendCurrencyCode != null) {
                    itemSendCurrencyCodeData = itemSendCurrencyCode.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<String> itemReceiveCurrencyCode = null;
                if (item != null) {
                    // read item.receiveCurrencyCode
                    itemReceiveCurrencyCode = item.receiveCurrencyCode;
                }
                updateLiveDataRegistration(9, itemReceiveCurrencyCode);
                if (itemReceiveCurrencyCode != null) {
                    itemReceiveCurrencyCodeData = itemReceiveCurrencyCode.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {
            // Texts land as: titleView validity text, parent subtitleView rate text, subtitleView2
            // send code, own subtitleView receive code, rateView send amount, titleView2 receive
            // amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemValidityTextData);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.subtitleView, itemRateTextData);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The rate state drives contentStateLayout with retry action 1, and its isContent
            // result is passed to setVisibleOrGone for the action button.
            ContentBindings.bindContentState(this.contentStateLayout, fromCurrencyListener, itemRateStateData);
            ViewBindings.setVisibleOrGone(this.actionButton, itemRateStateActionVisible);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView2, itemSendCurrencyCodeData);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemReceiveCurrencyCodeData);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, itemSendAmountData);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The screen state drives errorContentLayout with retry action 2.
            ContentBindings.bindContentState(this.errorContentLayout, toCurrencyListener, itemScreenStateData);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, itemReceiveAmountData);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The button's enabled state is taken straight from the rateLoading value.
            this.actionButton.setEnabled(itemRateLoadingData);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The refresh listener never changes, so it is attached only on a full invalidation.
            this.actionButton.setOnClickListener(refreshClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemButtonTextData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the only variable this binding accepts; other ids return false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setItem((ExchangeConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
