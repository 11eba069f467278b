/*
 * Concrete binding for the currency pair row: it maps the row's views, writes four strings from
 * the rate state into text views, and on a tap of the row selects send and receive accounts on the
 * exchange view model. Setters record which variable changed in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits and updates only the affected views. The click path
 * reads both variables at tap time, so it does not depend on a rebind having run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.callback.ClickHandler;

import exchange.landing.ExchangeViewModel;
import h50.CurrencyPairRowState;
import fx.AccountCurrency;

import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import models.Account;

import tech.prirelix.global.R;

/** Data binding for a currency pair row. */
public class ExchangeItemBinding extends ExchangeBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Views with an id but no binding expression, which mapBindings places into slots 5 and 6 of
     * the seven it fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icExchange, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
    }
    // views
    @NonNull
    public final TextView rateLabel;
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener convertClickListener;
    public ExchangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array with the row's views, and the private constructor
        // casts its entries by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ExchangeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                           , (android.widget.TextView) bindings[1]
                           , (android.widget.TextView) bindings[3]
                           , (android.widget.TextView) bindings[4]
                           , (android.widget.FrameLayout) bindings[6]
                           , (android.widget.ImageView) bindings[5]
                           );
        // Each bound view has its tag cleared once taken from the array, and the root is tagged
        // with this binding so the library can find the binding from the view.
        this.amountView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateLabel = (android.widget.TextView) bindings[2];
        this.rateLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener reports back with source id 1; handleClick does not read the id because the
        // row root is the only view that gets it.
        convertClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit; assigning instead of OR-ing replaces any
                // earlier value, including the all-ones initial value, and 0x4 alone makes
                // executeBindings rewrite the texts and attach the click listener.
                mDirtyFlags = 0x4L;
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
    public void setRateState(@Nullable CurrencyPairRowState RateState) {
        this.rateState = RateState;
        synchronized(this) {
            // Bit 0x1 marks the rate state; with 0x4 it forms the 0x5 mask that executeBindings
            // tests before rewriting texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public void setExchangeModel(@Nullable ExchangeViewModel ExchangeModel) {
        this.exchangeModel = ExchangeModel;
        synchronized(this) {
            // Bit 0x2 marks the model, but executeBindings never tests it on its own, so setting
            // only the model changes no view; the model is read when the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no field change
        // to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // exchangeModel
        ExchangeViewModel exchangeModel = this.exchangeModel;
        // rateState
        CurrencyPairRowState rateState = this.rateState;
        // (exchangeModel != null) && (rateState != null)
        if (exchangeModel != null && rateState != null) {
            // rateState.currencies
            kotlin.Pair rateStateCurrencies = rateState.getCurrencyPair();
            MutableLiveData sendAccount = exchangeModel.sendAccount;

            // first account in the send currency of the pair
            Iterable sendAccounts = (List<Account>) exchangeModel.accounts.getValue();
            // A null account list is scanned as empty, so it ends in the NoSuchElementException
            // below and not in a NullPointerException.
            Iterator sendIterator = (sendAccounts == null ? kotlin.collections.CollectionsKt.emptyList() : sendAccounts).iterator();
            Object sendMatch;
            // Loops until Intrinsics.areEqual accepts the code of the first Currency of rateStateCurrencies and
            // the account's balance currency code. The first account that passes is used.
            do {
                if (!sendIterator.hasNext()) {
                    // With no matching send account the exception leaves the click handler, and
                    // neither sendAccount nor receiveAccount is changed.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                sendMatch = sendIterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Currency) rateStateCurrencies.getFirst()).getCurrencyCode(), ((Account) sendMatch).getBalance().getCurrency().getCurrencyCode()));
            // sendAccount is written before the receive scan; that scan cannot throw, so reaching
            // this line means both values get set.
            sendAccount.setValue(sendMatch);

            // account in the receive currency of the pair, if any
            Iterable receiveAccounts = (List<Account>) exchangeModel.accounts.getValue();
            // Example: pair (USD, EUR) with accounts [EUR account, USD account] picks the USD
            // account above and the EUR account here; with only [USD account], receiveMatch ends
            // null.
            Iterator receiveIterator = (receiveAccounts == null ? kotlin.collections.CollectionsKt.emptyList() : receiveAccounts).iterator();
            Object receiveMatch;
            // Same scan against the second Currency of rateStateCurrencies, but running out yields null instead of
            // throwing.
            do {
                if (!receiveIterator.hasNext()) {
                    receiveMatch = null;
                    break;
                }
                receiveMatch = receiveIterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Currency) rateStateCurrencies.getSecond()).getCurrencyCode(), ((Account) receiveMatch).getBalance().getCurrency().getCurrencyCode()));
            Account receiveAccount = (Account) receiveMatch;
            // With no match, the selection carries only the currency; otherwise it carries only
            // the account.
            if (receiveAccount == null) {
                exchangeModel.receiveAccount.setValue(new AccountCurrency(null, (Currency) rateStateCurrencies.getSecond()));
                return;
            }
            exchangeModel.receiveAccount.setValue(new AccountCurrency(receiveAccount, null));
        }
    }
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during the bind sets a
        // fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rateStateAmount = null;
        java.lang.String rateStateSubtitle = null;
        // rateState
        CurrencyPairRowState rateState = this.rateState;
        java.lang.String rateStateRate = null;
        java.lang.String rateStateTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null rateState leaves all four strings null, which clears the four text views.
                if (rateState != null) {
                    // read rateState.amount
                    rateStateAmount = rateState.getSendCode();
                    // read rateState.title
                    rateStateTitle = rateState.getReceiveSymbol();
                    // read rateState.subtitle
                    rateStateSubtitle = rateState.getReceiveCode();
                    // read rateState.rate
                    rateStateRate = rateState.getSendSymbol();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // amountView gets the send code, subtitleView the receive code, titleView the receive
            // symbol and rateLabel the send symbol.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, rateStateAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, rateStateSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, rateStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateLabel, rateStateRate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full invalidation and not on
            // each rate state update.
            this.rootLayout.setOnClickListener(convertClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 19 are the variable ids this binding accepts; any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setRateState((CurrencyPairRowState) variable);
        }
        else if (19 == variableId) {
            setExchangeModel((ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
