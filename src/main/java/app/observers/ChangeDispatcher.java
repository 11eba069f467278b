/*
 * Observes LiveData values and routes each one to a screen or view-model reaction chosen by kind,
 * with target being the owner that reaction acts on. Kind 0 maps a code-check response to a
 * confirmation status and either shows an input error or swaps in a status screen; the other kinds
 * update views, forward progress to the host activity or navigator, reset or derive view-model
 * state, start loads, or navigate. The value is cast to whatever type the chosen kind expects, so
 * each observer has to be registered on LiveData of the matching type. Kinds above 17 all fall to
 * the permission branch.
 */
package app.observers;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.applicant.form.ConfirmationStatus;
import app.applicant.form.RequestCodeResponse;
import app.applicantdata.ApplicantDataFragment;
import app.cardaccounts.LoadCardsCoroutineKt;
import app.cardaccounts.PanelViewModel;
import app.fragment.FragmentExtensionsKt;
import app.otp.BaseOtpViewModel;
import app.presentation.AddressFormState;
import app.fenberen.contacts.FenbeRenContactsViewModel;
import app.transfer.QuoteViewModel;
import app.ui.base.BaseViewModel;
import app.ui.base.BaseViewModelFragment;

import applanguage.AppLanguageViewModel;
import applanguage.UseSystemLanguageContinuation;

import auth.otp2.PhoneOtpViewModel;

import a20.CardDeliveryAddressViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import host.ActivityCallback;
import links.LinkFormatter;

import content.ContentFragment;

import selraVel.add.ToPayContact;
import selravel.pay.ToPaymentSubmitAction;

import education.quiz.list.CardStackViewModel;

import image.ImageFragment;

import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import payment.TopUpMethod;

import app.presentation.viewmodel.PermissionViewModel;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.country.Country;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.payment.ContactCustomerId;
import tech.prirelix.global.domain.entity.payment.PaymentData;
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment;
import tech.prirelix.global.feature.selraVel.add.AddContactFragment;
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment;

import topup.amount.AmountViewModel;

public final class ChangeDispatcher implements Observer {

    /**
     * Fragment, view model or form state that the chosen reaction works on; its type depends on
     * kind.
     */
    public final Object target;

    /**
     * Picks the reaction in onChanged; it is final, so one observer always performs the same
     * reaction.
     */
    public final int kind;

    public ChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    CheckCodeFragment fragment = (CheckCodeFragment) target;
                    RequestCodeResponse response = (RequestCodeResponse) value;
                    // ConfirmationStatus is handled as int codes: values() lists them, getCode
                    // gives each code's text and ordinal maps a code to its position.
                    String status = response.getStatus();
                    int[] statuses = ConfirmationStatus.values();
                    int length = statuses.length;
                    int index = 0;
                    int matched;
                    // Finds the status whose code equals the lower-cased status text; 0 when none matches
                    while (true) {
                        if (index >= length) {
                            matched = 0;
                            break;
                        }
                        matched = statuses[index];
                        if (Objects.equals(ConfirmationStatus.getCode(matched),
                                status == null ? null : status.toLowerCase(Locale.ROOT))) {
                            break;
                        }
                        index++;
                    }
                    // When no status code matches, 5 is passed in place of 0. Only a result of 1,
                    // 2, 3 or 4 goes further; any other result leaves the screen as it is.
                    int statusOrdinal = ConfirmationStatus.ordinal(matched == 0 ? 5 : matched);
                    if (statusOrdinal == 1 || statusOrdinal == 2 || statusOrdinal == 3 || statusOrdinal == 4) {
                        // The transaction is opened before the second lookup; for ordinals 1 and 4
                        // it is never committed, so the fragment stack stays as it was.
                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // This is the same lookup, run on a second read of the status. While
                        // getStatus returns the same text both times, nextOrdinal here is again 1,
                        // 2, 3 or 4.
                        String nextStatus = response.getStatus();
                        int[] nextStatuses = ConfirmationStatus.values();
                        int nextLength = nextStatuses.length;
                        int nextIndex = 0;
                        int nextMatched;
                        while (true) {
                            if (nextIndex >= nextLength) {
                                nextMatched = 0;
                                break;
                            }
                            nextMatched = nextStatuses[nextIndex];
                            if (Objects.equals(ConfirmationStatus.getCode(nextMatched),
                                    nextStatus == null ? null : nextStatus.toLowerCase(Locale.ROOT))) {
                                break;
                            }
                            nextIndex++;
                        }
                        int nextOrdinal = ConfirmationStatus.ordinal(nextMatched == 0 ? 5 : nextMatched);
                        // An ordinal of 0 skips every branch below and the handler simply returns.
                        if (nextOrdinal != 0) {
                            // Starts empty, so for code type 2 the layout error is set to empty
                            // text rather than a message.
                            CharSequence pasteError = "";
                            if (nextOrdinal != 1) {
                                if (nextOrdinal != 2 && nextOrdinal != 3) {
                                    if (nextOrdinal == 4) {
                                        // Ordinal 4: the entered code is cleared first, then the
                                        // failure title for the email or phone channel is shown on
                                        // the OTP layout; with no layout the field is still
                                        // cleared and the handler returns.
                                        EditText pinField = fragment.getPinField();
                                        if (pinField != null) {
                                            pinField.setText("");
                                        }
                                        TextInputLayout otpLayout = fragment.getOtpLayout();
                                        if (otpLayout == null) {
                                            return;
                                        }
                                        // Code type 0 selects the email title and 1 the phone
                                        // title; a type beyond 2 throws
                                        // NoWhenBranchMatchedException.
                                        int codeType = fragment.getCodeType().ordinal();
                                        if (codeType != 0) {
                                            if (codeType != 1) {
                                                if (codeType != 2) {
                                                    throw new NoWhenBranchMatchedException();
                                                }
                                            } else {
                                                pasteError = fragment.resolveText(R.string.sns_confirmation_result_phone_failure_title);
                                            }
                                        } else {
                                            pasteError = fragment.resolveText(R.string.sns_confirmation_result_email_failure_title);
                                        }
                                        otpLayout.setError(pasteError);
                                        return;
                                    }
                                } else {
                                    // Ordinals 2 and 3 replace the container's content with a
                                    // status screen that receives the whole response under the key
                                    // "status", added with the tag SNSCheckStatusFragment.
                                    Fragment checkStatusFragment = new CheckStatusFragment();
                                    Bundle args = new Bundle();
                                    args.putParcelable("status", response);
                                    checkStatusFragment.setArguments(args);
                                    transaction.replace(R.id.sns_container, checkStatusFragment, "SNSCheckStatusFragment");
                                }
                                // Adding the replacement to the back stack lets back navigation
                                // undo it and show the code entry screen again.
                                transaction.addToBackStack(null);
                                transaction.commit();
                                return;
                            }
                            // Ordinal 1: the wrong code is cleared from the field and the
                            // invalid-code message is shown on the layout, if there is one.
                            EditText pinField = fragment.getPinField();
                            if (pinField != null) {
                                pinField.setText("");
                            }
                            TextInputLayout otpLayout = fragment.getOtpLayout();
                            if (otpLayout == null) {
                                return;
                            }
                            otpLayout.setError(fragment.resolveText(R.string.sns_confirmation_code_isNotValid));
                        }
                        return;
                    }
                }
                break;
            case 1:
                {
                    ImageFragment im = (ImageFragment) target;
                    // The emitted value is a string resource id; 0 stands for no title.
                    Integer resId = (Integer) value;
                    View view = im.getView();
                    TextView titleView;
                    if (view == null) {
                        titleView = null;
                    } else {
                        titleView = (TextView) view.findViewById(R.id.sns_status_title);
                    }
                    if (titleView != null) {
                        // A non-zero id is resolved to text and passed through
                        // LinkFormatter.format with the fragment's context; id 0 sets the text to
                        // null, so the title is empty and, below, also made invisible.
                        titleView.setText(resId == null || resId.intValue() != 0 ? LinkFormatter.format(im.resolveString(resId.intValue()), im.requireContext()) : null);
                    }
                    // The title view is looked up again in the current root, so a fragment without
                    // a view at this point simply skips the visibility step.
                    View currentView = im.getView();
                    TextView rootView = null;
                    if (currentView != null) {
                        rootView = (TextView) currentView.findViewById(R.id.sns_status_title);
                    }
                    if (rootView != null) {
                        // A title hidden for id 0 keeps its space in the layout.
                        rootView.setVisibility(((resId == null) || (resId.intValue() != 0)) ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                break;
            case 2:
                {
                    ApplicantDataFragment fragment = (ApplicantDataFragment) target;
                    Boolean bool = (Boolean) value;
                    // With no content group found nothing changes; otherwise false hides it with
                    // INVISIBLE, which keeps its place in the layout, and true shows it.
                    View contentContainer = fragment.findContentGroup();
                    if (contentContainer != null) {
                        contentContainer.setVisibility(bool.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                break;
            case 3:
                {
                    ContentFragment self = (ContentFragment) target;
                    Boolean showProgress = (Boolean) value;
                    ActivityCallback activityCallback = null;
                    FragmentActivity activity = self.getActivity();
                    // Progress reaches the host only when the activity implements
                    // ActivityCallback; a detached fragment or an activity of another type drops
                    // the value.
                    if (activity instanceof ActivityCallback) {
                        activityCallback = (ActivityCallback) activity;
                    }
                    if (activityCallback == null) {
                        break;
                    }
                    activityCallback.showProgress(showProgress);
                }
                break;
            case 4:
                {
                    SNSLiveness3dFaceFragment self = (SNSLiveness3dFaceFragment) target;
                    Boolean showProgress = (Boolean) value;
                    SNSLiveness3dFaceFragment.Companion companion = SNSLiveness3dFaceFragment.Companion;
                    ActivityCallback activityCallback = null;
                    FragmentActivity activity = self.getActivity();
                    // Same forwarding as kind 3, for the 3D face liveness screen.
                    if (activity instanceof ActivityCallback) {
                        activityCallback = (ActivityCallback) activity;
                    }
                    if (activityCallback == null) {
                        break;
                    }
                    activityCallback.showProgress(showProgress);
                }
                break;
            case 5:
                {
                    PhoneOtpViewModel viewModel = (PhoneOtpViewModel) target;
                    String code = (String) value;
                    // Once any code is entered the description text is cleared; an empty or null
                    // code leaves it as it is.
                    if (code != null && code.length() != 0) {
                        ((BaseOtpViewModel) viewModel).descriptionText.setValue(null);
                    }
                }
                break;
            case 6:
                {
                    QuoteViewModel quoteViewModel = (QuoteViewModel) target;
                    Country country = (Country) value;
                    // The placeholder is built before the currency is cleared on the next lines,
                    // since a zero amount needs the old currency; with no currency selected yet
                    // the placeholder keeps its previous value.
                    Currency currency = quoteViewModel.receivingCurrency.getValue();
                    if (currency != null) {
                        Amount amount = Amount.Companion.zero(currency);
                        quoteViewModel.receivingPlaceholder.setValue(amount);
                    }
                    // A new country makes the receiving currency, payment reference, quote and
                    // chosen payment method stale, so all four are reset to null.
                    quoteViewModel.receivingCurrency.setValue(null);
                    quoteViewModel.paymentReference.setValue(null);
                    quoteViewModel.quote.setValue(null);
                    quoteViewModel.getPaymentModule().paymentMethod.setValue(null);
                }
                break;
            case 7:
                {
                    CardDeliveryAddressViewModel addressViewModel = (CardDeliveryAddressViewModel) target;
                    String query = (String) value;
                    // Loading is true only for a query with non-whitespace text: "  " sets it
                    // false, yet searchPlaces still runs with every query, blank or null included.
                    boolean isBlank = (query == null ? true : kotlin.text.StringsKt.isBlank(query));
                    addressViewModel.getLoading().setValue(Boolean.valueOf((!isBlank)));
                    addressViewModel.searchPlaces(query);
                }
                break;
            case 8:
                {
                    PanelViewModel panelViewModel = (PanelViewModel) target;
                    String accountId = (String) value;
                    // Each new account id starts loadCards for that id in the view model scope,
                    // registered with the jobs holder under the name "getAccount".
                    panelViewModel.getJobs().launch("getAccount", ViewModelKt.getViewModelScope(panelViewModel), continuation -> LoadCardsCoroutineKt.loadCards(panelViewModel, accountId, continuation));
                }
                break;
            case 9:
                {
                    CashbackHistoryFragment pagerFragment = (CashbackHistoryFragment) target;
                    Boolean loading = (Boolean) value;
                    // The flag is written straight to the pager's loading field; a null value is
                    // stored as null.
                    pagerFragment.getHistoryPager().loading = loading;
                }
                break;
            case 10:
                {
                    AddContactFragment addContactFragment = (AddContactFragment) target;
                    ContactCustomerId idx = (ContactCustomerId) value;
                    // A new contact id navigates to the pay-contact screen with that id and the
                    // second argument false.
                    FragmentExtensionsKt.navigateSafely(addContactFragment, new ToPayContact(idx, false));
                }
                break;
            case 11:
                {
                    PayContactFragment fragment = (PayContactFragment) target;
                    PaymentData data = (PaymentData) value;
                    // isRequestMode is the screen's quaviVia argument; a missing key reads as false.
                    boolean isRequestMode = fragment.getQuaviVia();
                    FragmentExtensionsKt.navigateSafely(fragment, new ToPaymentSubmitAction(data, isRequestMode));
                }
                break;
            case 12:
                {
                    CardStackViewModel cardStackViewModel = (CardStackViewModel) target;
                    String moduleId = (String) value;
                    // A non-null module id reloads the card stack; null resets the quizzes
                    // instead.
                    if (moduleId != null) {
                        cardStackViewModel.reload();
                    } else {
                        cardStackViewModel.resetQuizzes();
                    }
                }
                break;
            case 13:
                {
                    AppLanguageViewModel appSettingDelegate = (AppLanguageViewModel) target;
                    boolean _default_ = (Boolean) value;
                    // The value is unboxed into a boolean, then UseSystemLanguageContinuation runs
                    // through executeIn in the view model scope with the view model's tracker and
                    // that flag.
                    appSettingDelegate.executeIn(ViewModelKt.getViewModelScope(appSettingDelegate), appSettingDelegate.getTracker(), false, null, null, null, new UseSystemLanguageContinuation(appSettingDelegate, _default_, null));
                }
                break;
            case 14:
                {
                    FenbeRenContactsViewModel fenbeRenContactsViewModel = (FenbeRenContactsViewModel) target;
                    List contacts = (List) value;
                    // isLoading becomes true for a non-empty list and false for an empty one: a
                    // list of three contacts gives true, an empty list gives false.
                    fenbeRenContactsViewModel.isLoading().setValue(Boolean.valueOf((!contacts.isEmpty())));
                }
                break;
            case 15:
                {
                    AmountViewModel amountViewModel = (AmountViewModel) target;
                    TopUpMethod it_ = (TopUpMethod) value;
                    // Checkout is enabled for every top-up method except NONE, so choosing NONE
                    // disables it again.
                    amountViewModel.isCheckoutEnabled().setValue(Boolean.valueOf((it_ != TopUpMethod.NONE)));
                }
                break;
            case 16:
                {
                    BaseViewModelFragment fragment = (BaseViewModelFragment) target;
                    Boolean showProgress = (Boolean) value;
                    // A null value leaves the progress as it is.
                    if (showProgress != null) {
                        fragment.getNavigator().showProgress(showProgress);
                    }
                }
                break;
            case 17:
                {
                    AddressFormState addressFormState = (AddressFormState) target;
                    String input = (String) value;
                    // Any change of the postcode text clears the postcode error, whatever the new
                    // text is.
                    addressFormState.getPostcodeErrorLiveData().setValue(null);
                }
                break;
            default:
                {
                    // Every kind above 17 arrives here; the emitted level string is written into
                    // the view model's permission request value.
                    PermissionViewModel permissionViewModel = (PermissionViewModel) target;
                    String requiredLevel = (String) value;
                    // The view model starts following the state of the requested permission.
                    permissionViewModel.getPermissionRequest().setValue(requiredLevel);
                }
                break;
        }
    }
}
