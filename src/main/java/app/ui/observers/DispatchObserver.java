/*
 * Follows the same kind-dispatched observer pattern for another set of screens. onChanged switches
 * on the constructor's kind, casts target and the changed value, then saves preferences, swaps a
 * fragment or updates view-model state. Target and kind never change after construction. Kinds 0
 * to 6 have their own branches. Any other kind treats target as a Function1 and invokes it with
 * the value, null included.
 */
package app.ui.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.ixrevan.sns.presentation.screen.SNSAppActivity;

import app.applicant.Agreement;
import app.applicant.form.RequestCodeResponse;
import app.observers.CheckCodeFragment;
import app.observers.SendVerificationFragment;
import app.ui.base.BaseDialogViewModelFragment;
import app.taxnumber.BaseTaxNumberViewModel;
import app.calrator.CalraTorCountryViewModel;
import selraVel.add.AddContactViewModel;
import exchange.landing.ExchangeViewModel;
import pay.beneficiary.PayBeneficiaryViewModel;

import java.util.Currency;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.type.fx.WelveTixSourceType;
import util.ObjectUtils;
import util2.DecimalKt;

/** Forwards a changed value to the target chosen by {@code kind}. */
public final class DispatchObserver implements Observer {

    /**
     * Selects the branch. Kind 6 is tested last, after the generic callback check.
     */
    public final int kind;
    public final Object target;

    public DispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch returns on its own. The local flags and currency declared in this method are
     * scratch values used only by kinds 4 and 6.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        boolean empty = false;
        boolean requestQuote = false;
        if (kind == 0) {
            SNSAppActivity activity = (SNSAppActivity) this.target;
            Agreement agreement = (Agreement) obj;
            // The agreement reaches setCallback before the null check, so a null agreement is
            // passed on too. Only a non-null agreement is persisted.
            SdkServices.runningServices().setCallback(agreement);
            if (agreement != null) {
                // The agreement is stored as Gson JSON under sns_agreement in the private sns_data
                // preferences, and apply() queues the write asynchronously. A null agreement
                // leaves any earlier stored value in place.
                SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("sns_data", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("sns_agreement", SdkServices.runningServices().getGson().toJson(agreement));
                    editor.apply();
                }
            }
            return;
        }
        // Used only in kind 4, where it holds the currency of the current receive quote, or null
        // when there is none.
        Currency currency = null;
        if (kind == 1) {
            SendVerificationFragment sendVerificationFragment = (SendVerificationFragment) this.target;
            RequestCodeResponse requestCodeResponse = (RequestCodeResponse) obj;
            FragmentManager parentFragmentManager = sendVerificationFragment.getParentFragmentManager();
            // The check-code screen replaces whatever occupies sns_container. The transaction is
            // committed without being added to the back stack.
            FragmentTransaction backStackRecord = parentFragmentManager.beginTransaction();
            CheckCodeFragment.Companion companion = CheckCodeFragment.Companion;
            CheckCodeFragment checkCodeFragment = new CheckCodeFragment();
            Bundle bundle = new Bundle();
            // The whole response travels in the arguments as a Parcelable under RESULT.
            bundle.putParcelable("RESULT", requestCodeResponse);
            checkCodeFragment.setArguments(bundle);
            backStackRecord.replace(R.id.sns_container, checkCodeFragment, "CheckVerificationCodeFragment");
            backStackRecord.commit();
            return;
        }
        if (kind == 2) {
            PayBeneficiaryViewModel payBeneficiaryViewModel = (PayBeneficiaryViewModel) this.target;
            String text = (String) obj;
            // Any edit clears the validation error, whatever the new text. Submit availability is
            // then recomputed with the error already cleared.
            payBeneficiaryViewModel.validationError.setValue(null);
            payBeneficiaryViewModel.updateSubmitEnabled();
            return;
        }
        if (kind == 3) {
            AddContactViewModel addContactViewModel = (AddContactViewModel) this.target;
            String firstName = (String) obj;
            // Any change to the first name clears its error, whatever the new text.
            addContactViewModel.getFirstNameError().setValue(null);
            return;
        }
        if (kind == 4) {
            ExchangeViewModel exchangeViewModel = (ExchangeViewModel) this.target;
            Amount amount = (Amount) obj;
            WelveTixSourceType sourceType = exchangeViewModel.quoteSource.getValue();
            // The quote source maps to -1 for null, which does nothing, to 1 for RECEIVING, and to
            // 2 for any other source.
            int sourceIndex = sourceType == null ? -1 : (sourceType == WelveTixSourceType.RECEIVING ? 1 : 2);
            if (sourceIndex != 1) {
                if (sourceIndex != 2) {
                    return;
                }
                // On the send side, submit and the send loading flag are turned off, and any
                // running getQuote job is cancelled, before deciding whether to ask for a new
                // quote.
                exchangeViewModel.canSubmit.setValue(Boolean.FALSE);
                exchangeViewModel.sendLoadingFlag.setValue(Boolean.FALSE);
                exchangeViewModel.cancelJob("getQuote");
                // A zero amount clears both amounts and requests nothing. Otherwise a quote is
                // requested while the send field is being edited, or when the amount differs from
                // the last receive quote. For example, 100 against a quote of 100, while not
                // editing, requests nothing.
                if (DecimalKt.isZero(amount.getValue())) {
                    exchangeViewModel.clearAmounts();
                } else if (ObjectUtils.objectsEqual(exchangeViewModel.sendEditing.getValue(), Boolean.TRUE) || !amount.isEqualTo(exchangeViewModel.receiveQuoteAmount.getValue())) {
                    requestQuote = true;
                }
                if (requestQuote) {
                    exchangeViewModel.onSendAmountChanged(amount);
                    return;
                }
                return;
            }
            // On the receive side, nothing happens without a send amount. With one, a
            // recalculation from the send amount runs only when this amount's currency differs
            // from the receive quote's currency.
            Amount sendAmount = exchangeViewModel.sendAmount.getValue();
            if (sendAmount != null) {
                Amount receiveAmount = exchangeViewModel.receiveQuoteAmount.getValue();
                if (receiveAmount != null) {
                    currency = receiveAmount.getCurrency();
                }
                if (!ObjectUtils.objectsEqual(currency, amount.getCurrency())) {
                    exchangeViewModel.onReceiveAmountChanged(sendAmount);
                    return;
                }
                return;
            }
            return;
        }
        if (kind == 5) {
            CalraTorCountryViewModel calraTorCountryViewModel = (CalraTorCountryViewModel) this.target;
            Set set = (Set) obj;
            // Continue is enabled only for a non-empty selection. A null set throws
            // NullPointerException.
            calraTorCountryViewModel.getContinueEnabled().setValue(!set.isEmpty());
            return;
        }
        if (kind != 6) {
            // Every kind other than 0 to 6 lands here. Unlike ActionObserver's callback branch,
            // the callback is invoked even when the value is null.
            Function1 callback = (Function1) this.target;
            callback.invoke(obj);
            return;
        }
        BaseTaxNumberViewModel baseTaxNumberViewModel = (BaseTaxNumberViewModel) this.target;
        String text = (String) obj;
        // countryValid is set to true exactly when the text is neither null nor empty.
        if (text == null || text.length() == 0) {
            empty = true;
        }
        baseTaxNumberViewModel.getCountryValid().setValue(!empty);
    }
}
