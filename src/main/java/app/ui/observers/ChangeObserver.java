/*
 * Routes LiveData changes to one of fourteen behaviours, picked by the int kind given at
 * construction. Each branch casts the stored target and the emitted value to the types it expects.
 * It then updates that target: persisting SDK strings, showing text or form errors, starting
 * view-model jobs, syncing exchange amounts, validating a tax number or phone number, or
 * forwarding the value to a function. A target or value of the wrong type for its kind fails with
 * ClassCastException when the first change arrives.
 */
package app.ui.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;

import com.ixrevan.sns.core.widget.SNSProgressView;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;

import app.account.close.AccountCloseViewModel;
import app.account.close.FetchAccountCoroutine;
import app.applicantdata.ApplicantDataFragment;
import app.applicantdata.ApplicantFormViewModel;
import app.applicantdata.DismissListener;
import app.cards.cancel.CancelCardConfirmationViewModel;
import app.cards.cancel.LoadCardCoroutine;
import app.carbooking.ActionViewModel;
import app.carbooking.CancelRideSuspendLambda;
import app.carbooking.OrderStatus;
import app.education.subject.SubjectListViewModel;
import app.fragment.ManualTransferNavigator;
import app.icons.CountryIconsKt;
import app.taxnumber.BaseTaxNumberViewModel;
import app.ui.base.BaseViewModel;
import app.ui.listeners2.ApplicantDataFieldView;
import changeaddress.ChangeAddressViewModel;
import country2.CountryData;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import exchange.landing.ExchangeViewModel;
import links.LinkFormatter;
import pay.beneficiary.LoadBeneficiaryContinuation;
import pay.beneficiary.PayBeneficiaryViewModel;
import phone.countrypicker.CountryPickerImpl;
import phone.countrypicker.PhoneNumber;
import image.ImageFragment;
import util.ObjectUtils;
import util2.DecimalKt;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.user.Address;
import tech.prirelix.global.domain.type.fx.WelveTixSourceType;
import tech.prirelix.global.feature.topUp.manual.ManualBankTransferFragment;

/**
 * One observer class serves many screens, so the kind passed to the constructor must match the
 * runtime type of the target, or onChanged fails on its first cast.
 */
public final class ChangeObserver implements Observer {
    /**
     * Values 0 to 12 pick a case; any other value, negative ones included, falls through to the
     * country-picker branch.
     */
    public final int kind;
    /**
     * The object each branch acts on; it is cast on every change, never at construction.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind, the reverse of the field order.
     */
    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // The value must be a Map; it becomes the running services' strings before it is
                // saved, so the in-memory copy is set even when no preferences object is returned.
                final SNSAppActivity snsAppActivity = (SNSAppActivity) this.target;
                final Map map = (Map) value;
                SdkServices.runningServices().setStrings(map);
                // The map is stored as one JSON string under "sns_strings" in the private
                // "sns_data" file.
                final SharedPreferences sharedPreferences = snsAppActivity.getApplicationContext().getSharedPreferences("sns_data", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("sns_strings", new JSONObject(map).toString());
                    // apply queues the write asynchronously, so it does not block the main thread
                    // that LiveData observers run on.
                    edit.apply();
                }
                final SNSProgressView progressView = snsAppActivity.getProgressView();
                if (progressView != null) {
                    // The progress text is set only after the new strings have been installed.
                    progressView.setText(LinkFormatter.getText(snsAppActivity, R.string.sns_general_progress_text));
                }
                return;
            }
            case 1: {
                final ImageFragment imageFragment = (ImageFragment) this.target;
                final String text = (String) value;
                // A null or empty string hides the scroll view with INVISIBLE, which keeps its
                // layout space, and leaves the old text in place.
                if (text == null || text.length() == 0) {
                    final ScrollView scrollView = imageFragment.getScrollView();
                    if (scrollView != null) {
                        scrollView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    final ScrollView scrollView = imageFragment.getScrollView();
                    if (scrollView != null) {
                        scrollView.setVisibility(View.VISIBLE);
                    }
                    final TextView textView = imageFragment.getTextView();
                    if (textView != null) {
                        textView.setText(LinkFormatter.format(text, imageFragment.requireContext()));
                    }
                    final TextView linkView = imageFragment.getTextView();
                    if (linkView != null) {
                        // The movement method makes link spans in the formatted text respond to
                        // taps.
                        linkView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                return;
            }
            case 2: {
                final ApplicantDataFragment applicantDataFragment = (ApplicantDataFragment) this.target;
                final List list = (List) value;
                // The value is treated as a list of ApplicantDataError without any check; each
                // error is matched to a field view separately.
                for (final ApplicantFormViewModel.ApplicantDataError applicantDataError : (List<ApplicantFormViewModel.ApplicantDataError>) list) {
                    // The container is looked up again for each error; if it is null, that error
                    // is skipped, but the dialog below still appears for a non-empty list.
                    final ViewGroup contentContainer = applicantDataFragment.findContentGroup();
                    if (contentContainer == null) {
                        continue;
                    }
                    // Find the field view whose tag matches the field of the error
                    ApplicantDataFieldView applicantDataFieldView = null;
                    // Linear scan that stops at the first child whose tag equals the error's
                    // field, so with duplicate tags only the first view gets the error.
                    for (int i = 0; i < contentContainer.getChildCount(); i++) {
                        final View child = contentContainer.getChildAt(i);
                        if (child == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        // Every child visited before a match is cast, so any other view type in
                        // the container throws ClassCastException.
                        final ApplicantDataFieldView candidate = (ApplicantDataFieldView) child;
                        if (ObjectUtils.objectsEqual(candidate.getTag(), applicantDataError.getField())) {
                            applicantDataFieldView = candidate;
                            break;
                        }
                    }
                    // An error with no matching field view is dropped without a message of its
                    // own.
                    if (applicantDataFieldView != null) {
                        applicantDataFieldView.setError(applicantDataFragment.getLocalizedString(applicantDataError.getError()));
                    }
                }
                // One dialog is shown per non-empty list, even if no field matched; an empty list
                // shows nothing and clears no earlier field errors.
                if (!list.isEmpty()) {
                    new MaterialAlertDialogBuilder(applicantDataFragment.requireContext(), 0)
                            .setMessage(applicantDataFragment.getLocalizedString(R.string.sns_data_alert_validationFailed))
                            .setPositiveButton(applicantDataFragment.getLocalizedString(R.string.sns_alert_action_ok), DismissListener.DISMISS_LISTENER)
                            .create().show();
                }
                return;
            }
            case 3: {
                final AccountCloseViewModel accountCloseViewModel = (AccountCloseViewModel) this.target;
                final String accountId = (String) value;
                final CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(accountCloseViewModel);
                // Each new account id builds a fresh coroutine and launches it under the
                // "accounts" key in the view model's scope.
                final FetchAccountCoroutine continuation = new FetchAccountCoroutine(accountCloseViewModel, accountId);
                accountCloseViewModel.getJobs().launch("accounts", viewModelScope, continuation);
                return;
            }
            case 4: {
                final PayBeneficiaryViewModel payBeneficiaryViewModel = (PayBeneficiaryViewModel) this.target;
                final String beneficiaryId = (String) value;
                final CoroutineScope viewModelScope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(payBeneficiaryViewModel);
                // Same pattern as the account branch, keyed "getBeneficiary".
                final LoadBeneficiaryContinuation continuation2 = new LoadBeneficiaryContinuation(payBeneficiaryViewModel, beneficiaryId);
                payBeneficiaryViewModel.getJobs().launch("getBeneficiary", viewModelScope2, continuation2);
                return;
            }
            case 5: {
                final CancelCardConfirmationViewModel cancelCardConfirmationViewModel = (CancelCardConfirmationViewModel) this.target;
                final String action = (String) value;
                // The card action string is passed to the coroutine; the call runs in the
                // view-model scope with the view model's own dispatchers.
                cancelCardConfirmationViewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(cancelCardConfirmationViewModel), cancelCardConfirmationViewModel.getDispatchers(), false, null, null, null, new LoadCardCoroutine(cancelCardConfirmationViewModel, action));
                return;
            }
            case 6: {
                final SubjectListViewModel subjectListViewModel = (SubjectListViewModel) this.target;
                final String parentId = (String) value;
                // loadSubjects runs under the "subjects" job of the view model.
                subjectListViewModel.loadSubjects(parentId);
                return;
            }
            case 7: {
                final ExchangeViewModel exchangeViewModel = (ExchangeViewModel) this.target;
                final Amount amount = (Amount) value;
                // The current quote source chooses the branch: RECEIVING gives 1, any other
                // non-null source gives 2, and null gives -1, which leaves everything unchanged.
                final WelveTixSourceType quoteSourceType = exchangeViewModel.quoteSource.getValue();
                final int quoteSourceCase;
                if (quoteSourceType == null) {
                    quoteSourceCase = -1;
                } else {
                    quoteSourceCase = quoteSourceType == WelveTixSourceType.RECEIVING ? 1 : 2;
                }
                // Submitting is disabled, the receive-loading flag is reset and pending "getQuote"
                // jobs are cancelled before the new amount is checked.
                if (quoteSourceCase == 1) {
                    exchangeViewModel.canSubmit.setValue(Boolean.FALSE);
                    exchangeViewModel.receiveLoadingFlag.setValue(Boolean.FALSE);
                    exchangeViewModel.cancelJobsByTag("getQuote");
                    boolean shouldUpdate = true;
                    // A zero amount clears both amounts and skips the update; for example, an
                    // amount of 0 never calls onReceiveAmountChanged.
                    if (DecimalKt.isZero(amount.getValue())) {
                        exchangeViewModel.clearAmounts();
                        shouldUpdate = false;
                    } else if (!ObjectUtils.objectsEqual(exchangeViewModel.sendEditing.getValue(), Boolean.TRUE)
                            && amount.isEqualTo(exchangeViewModel.sendQuoteAmount.getValue())) {
                        shouldUpdate = false;
                    }
                    if (shouldUpdate) {
                        exchangeViewModel.onReceiveAmountChanged(amount);
                    }
                } else if (quoteSourceCase == 2) {
                    final Amount receiveAmount = exchangeViewModel.receiveAmount.getValue();
                    if (receiveAmount != null) {
                        final Amount sendQuoteAmount = exchangeViewModel.sendQuoteAmount.getValue();
                        if (!ObjectUtils.objectsEqual(sendQuoteAmount != null ? sendQuoteAmount.getCurrency() : null, amount.getCurrency())) {
                            exchangeViewModel.onSendAmountChanged(receiveAmount);
                        }
                    }
                }
                return;
            }
            case 8: {
                final ChangeAddressViewModel changeAddressViewModel = (ChangeAddressViewModel) this.target;
                final Address address = (Address) value;
                // The emitted address fills the address session in the view model.
                changeAddressViewModel.getAddressSession().fillFromAddress(address);
                return;
            }
            case 9: {
                final ManualBankTransferFragment manualBankTransferFragment = (ManualBankTransferFragment) this.target;
                final String accountId2 = (String) value;
                // Each emitted account id triggers a copy navigation from the fragment.
                ManualTransferNavigator.launchCopy(manualBankTransferFragment, accountId2);
                return;
            }
            case 10: {
                final BaseTaxNumberViewModel baseTaxNumberViewModel = (BaseTaxNumberViewModel) this.target;
                final String tin = (String) value;
                // Any earlier error is cleared before validity is recomputed; null, empty or
                // whitespace-only input such as "   " is invalid.
                baseTaxNumberViewModel.getTinError().setValue(null);
                baseTaxNumberViewModel.getTinValid().setValue(!(tin == null || kotlin.text.StringsKt.isBlank(tin)));
                return;
            }
            case 11: {
                final ActionViewModel actionViewModel = (ActionViewModel) this.target;
                final String actionId = (String) value;
                // Only these two ids act; any other id, null included, leaves the order status
                // unchanged.
                if (ObjectUtils.objectsEqual(actionId, "ACTION_CONFIRM")) {
                    // The status becomes CANCELING before the cancel coroutine is launched, so
                    // observers see it first.
                    actionViewModel.orderStatus.setValue(OrderStatus.CANCELING);
                    actionViewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(actionViewModel), actionViewModel.dispatchers, false, null, null, null, new CancelRideSuspendLambda(actionViewModel));
                } else if (ObjectUtils.objectsEqual(actionId, "ACTION_DISMISS")) {
                    actionViewModel.orderStatus.setValue(OrderStatus.ORDERED);
                }
                return;
            }
            case 12: {
                final Function1 function = (Function1) this.target;
                // Generic adapter: the value goes to the function unchanged and its result is
                // discarded.
                function.invoke(value);
                return;
            }
            default: {
                final CountryPickerImpl countryPickerImpl = (CountryPickerImpl) this.target;
                final String input = (String) value;
                // The search is cleared before the country for the new input is looked up.
                countryPickerImpl.clearSearch();
                final CountryData country = countryPickerImpl.findCountry(input);
                final MutableLiveData<Integer> flagIcon = countryPickerImpl.getFlagIcon();
                String countryCode;
                Integer flagResource;
                if (country != null && (countryCode = country.getCountryCode()) != null) {
                    flagResource = CountryIconsKt.getCountryFlagRes(countryCode);
                } else {
                    flagResource = null;
                }
                // A missing country, country code or flag resource all fall back to the
                // unknown-flag drawable.
                flagIcon.setValue(flagResource == null ? R.drawable.flag_unknown : flagResource.intValue());
                String phoneCode;
                if (country == null) {
                    phoneCode = null;
                } else {
                    phoneCode = country.getPhoneCode();
                }
                // With no country the code is empty, so removePrefix leaves the whole input as the
                // national number.
                if (phoneCode == null) {
                    phoneCode = "";
                }
                // Example: with phone code "44" and input "4412345", the national number becomes
                // "12345"; input that does not start with the code is kept unchanged.
                final String nationalNumber = kotlin.text.StringsKt.removePrefix(input, phoneCode);
                countryPickerImpl.getPhoneNumber().setValue(new PhoneNumber(phoneCode, nationalNumber));
                final MutableLiveData<Boolean> loading = countryPickerImpl.getLoading();
                boolean valid = true;
                final Integer parsedCode = kotlin.text.StringsKt.toIntOrNull(phoneCode);
                final int countryCallingCode = parsedCode == null ? 0 : parsedCode.intValue();
                long nationalNumberValue = 0L;
                // A national number that does not parse as a long, such as one holding spaces, is
                // checked as 0.
                final Long parsedNumber = kotlin.text.StringsKt.toLongOrNull(nationalNumber);
                if (parsedNumber != null) {
                    nationalNumberValue = parsedNumber.longValue();
                }

                // The number is valid when it is a known number type of the region its calling
                // code belongs to; an unknown calling code, including the 0 used when phoneCode
                // does not parse, counts as invalid.
                final com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number =
                        new com.google.i18n.phonenumbers.Phonenumber.PhoneNumber()
                                .setCountryCode(countryCallingCode)
                                .setNationalNumber(nationalNumberValue);
                valid = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().isValidNumber(number);
                // The validity result is written to the loading LiveData, so true means the number
                // is valid.
                loading.setValue(valid);
                return;
            }
        }
    }
}
