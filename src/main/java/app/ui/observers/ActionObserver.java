/*
 * Lets one androidx.lifecycle Observer serve many screens. The kind passed to the constructor
 * selects one branch in onChanged, which casts target and the changed value to the types that
 * branch expects. The branch then pushes the value into a view, an adapter, a fragment step or a
 * view-model field. Target and kind are final, so an instance always runs the same branch. A
 * target or value of the wrong type for its kind fails with ClassCastException on the first
 * change. Kinds 0 to 9, 11 and 12 have their own branches, kind 10 is handled last, and every
 * other kind treats target as a Kotlin Function1 callback.
 */
package app.ui.observers;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.base.ViewModelFragment;
import app.ui.listeners.PhotoDocumentPreviewFragment;
import app.auth.rebind.PhoneOtpRebindViewModel;
import app.monthpicker.MonthPickerDialogViewModel;
import app.bankauth.PaymentAuthViewModel;
import app.ui.util.ColorUtils;
import kotlinx.coroutines.CoroutineScope;
import host.ActivityCallback;
import cards.pin.CardPinControlViewModel;
import container.ContainerFragment;
import destination.search.DestinationAddressSearchViewModel;
import lists.ListAdapterHolder;
import questionnaire.QuestionnaireState;
import registration.residence.ui.CountryViewModel;
import span.SpanUtils;
import links.LinkFormatter;
import ui.list.BaseListAdapter;
import topup.salary.SalaryViewModel;
import topup.salary.SalaryAccountsCollector;
import feature.topup.cvv.CvvViewModel;

import com.ixrevan.sns.core.widget.SNSProgressView;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.YearMonthDay;
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken;
import tech.prirelix.global.domain.entity.country.Country;
import tech.prirelix.global.domain.entity.payment.BankTransactionItem;
import tech.prirelix.global.feature.cards.pin.CardPinControlFragment;

/** Forwards a changed value to the target chosen by {@code kind}. */
public final class ActionObserver implements Observer {

    /**
     * Read into a local on each call. Kind 10 is deliberately tested after the generic callback
     * check, so its branch sits at the end of onChanged.
     */
    public final int kind;
    /**
     * Its required type depends entirely on kind, and each branch casts it.
     */
    public final Object target;

    public ActionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called with every change the observed value delivers. Exactly one branch runs per call.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Both stay null unless the host activity has the needed type, and that decides whether
        // the progress call or the close call runs at all.
        ActivityCallback activityCallback = null;
        ActivityCallback activityCallback2 = null;
        if (kind == 0) {
            SNSAppActivity activity = (SNSAppActivity) this.target;
            Boolean visible = (Boolean) obj;
            // Any pending progress timeout is removed before it is posted again, so repeated shows keep
            // only one delayed run. That run fires 7 seconds (7000 ms) after the latest show.
            if (visible.booleanValue()) {
                // getProgressView is re-read and null-checked before each step. If the activity
                // has no progress view, every step is skipped.
                ViewGroup progressGroup = activity.getProgressView();
                if (progressGroup != null) {
                    progressGroup.removeCallbacks(activity.getProgressTimeout());
                }
                ViewGroup delayedGroup = activity.getProgressView();
                if (delayedGroup != null) {
                    delayedGroup.postDelayed(activity.getProgressTimeout(), TimeUnit.SECONDS.toMillis(7L));
                }
                ViewGroup visibleGroup = activity.getProgressView();
                if (visibleGroup != null) {
                    visibleGroup.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Hiding cancels the pending timeout first, so a run posted by an earlier show cannot
            // fire after the view is gone.
            ViewGroup cancelledGroup = activity.getProgressView();
            if (cancelledGroup != null) {
                cancelledGroup.removeCallbacks(activity.getProgressTimeout());
            }
            // The same view is read as SNSProgressView so that its text can be reset to the
            // general progress string before it is hidden with GONE.
            SNSProgressView progressView = activity.getProgressView();
            if (progressView != null) {
                progressView.setText(LinkFormatter.getText(activity, R.string.sns_general_progress_text));
            }
            ViewGroup hiddenGroup = activity.getProgressView();
            if (hiddenGroup != null) {
                hiddenGroup.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (kind == 1) {
            ContainerFragment containerFragment = (ContainerFragment) this.target;
            List list = (List) obj;
            BaseListAdapter adapter = containerFragment.getAdapter();
            // The adapter's own item list is cleared and refilled in place, then fully redrawn. A
            // null list makes addAll throw NullPointerException after the clear, which leaves the
            // adapter empty.
            adapter.getItems().clear();
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
            return;
        }
        if (kind == 2) {
            PhotoDocumentPreviewFragment photoDocumentPreviewFragment = (PhotoDocumentPreviewFragment) this.target;
            Boolean progress = (Boolean) obj;
            FragmentActivity activity = photoDocumentPreviewFragment.getActivity();
            // Progress is forwarded only when the host activity implements ActivityCallback. With
            // a detached fragment, whose activity is null, or any other host, the value is
            // ignored.
            if (activity instanceof ActivityCallback) {
                activityCallback = (ActivityCallback) activity;
            }
            if (activityCallback != null) {
                activityCallback.showProgress(progress);
                return;
            }
            return;
        }
        if (kind == 3) {
            SNSQuestionnaireFragment questionnaireFragment = (SNSQuestionnaireFragment) this.target;
            QuestionnaireState.Result result = (QuestionnaireState.Result) obj;
            // Null or unsuccessful results do nothing. On success, the next page is shown while
            // this is not the last page. Otherwise close() is called on the host, but only when
            // the host is an SNSAppActivity.
            if (result != null && result.success) {
                if (!questionnaireFragment.isLastPage()) {
                    // Example: a successful result on page 2 of a longer questionnaire shows page
                    // 3.
                    questionnaireFragment.showPage(questionnaireFragment.getCurrentPage() + 1);
                    return;
                }
                FragmentActivity activity = questionnaireFragment.getActivity();
                if (activity instanceof SNSAppActivity) {
                    activityCallback2 = (SNSAppActivity) activity;
                }
                if (activityCallback2 != null) {
                    SNSAppActivity appActivity = (SNSAppActivity) activityCallback2;
                    appActivity.close();
                    return;
                }
                return;
            }
            return;
        }
        if (kind == 4) {
            CountryViewModel countryViewModel = (CountryViewModel) this.target;
            Country country = (Country) obj;
            // isLoading becomes true for any non-null country and false for null.
            countryViewModel.isLoading.setValue(country != null);
            return;
        }
        // Used only by kind 9, where it ends up as the inverse of a CVV being present.
        boolean missing = true;
        if (kind == 5) {
            PhoneOtpRebindViewModel phoneOtpRebindViewModel = (PhoneOtpRebindViewModel) this.target;
            EmailOtpRebindToken emailOtpRebindToken = (EmailOtpRebindToken) obj;
            // The token must be non-null, or getOtpId throws. Its otp id replaces the view model's
            // current otpId value.
            phoneOtpRebindViewModel.getOtpId().setValue(emailOtpRebindToken.getOtpId());
            return;
        }
        if (kind == 6) {
            ListAdapterHolder listAdapterHolder = (ListAdapterHolder) this.target;
            List items = (List) obj;
            // Unlike kind 1, the list is handed to submitList instead of being copied into the
            // adapter's items.
            listAdapterHolder.adapter.submitList(items);
            return;
        }
        if (kind == 7) {
            CardPinControlFragment cardPinControlFragment = (CardPinControlFragment) this.target;
            String countdown = (String) obj;
            CardPinControlViewModel cardPinControlViewModel = cardPinControlFragment.getViewModel();
            // The hint is built from two spans that share the footnote text appearance but differ
            // in colour. The label uses colorOnBackground2 and the countdown uses
            // colorOnBackground.
            SpannableString spannableString = new SpannableString(cardPinControlFragment.getString(R.string.card_label_pinWillDisappearIn));
            SpanUtils.INSTANCE.applyTextAppearance(spannableString, cardPinControlFragment.requireContext(), R.style.TextAppearanceD_Footnote2);
            Context labelContext = cardPinControlFragment.requireContext();
            SpanUtils.INSTANCE.applyForegroundColor(spannableString, ColorUtils.resolveColor(labelContext, R.attr.colorOnBackground2));
            SpannableString countdownString = new SpannableString(countdown);
            SpanUtils.INSTANCE.applyTextAppearance(countdownString, cardPinControlFragment.requireContext(), R.style.TextAppearanceD_Footnote2);
            Context countdownContext = cardPinControlFragment.requireContext();
            SpanUtils.INSTANCE.applyForegroundColor(countdownString, ColorUtils.resolveColor(countdownContext, R.attr.colorOnBackground));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Example: a countdown value of "0:30" yields the label text, a space, then "0:30",
            // each part keeping its own colour.
            spannableStringBuilder.append(spannableString).append(" ").append(countdownString);
            cardPinControlViewModel.getPinHintText().setValue(spannableStringBuilder);
            return;
        }
        if (kind == 8) {
            PaymentAuthViewModel paymentAuthViewModel = (PaymentAuthViewModel) this.target;
            // The value must be a BankTransactionItem. Its payment URL, not the item itself,
            // becomes the message.
            String paymentUrl = ((BankTransactionItem) obj).getPaymentUrl();
            paymentAuthViewModel.getMessage().setValue(paymentUrl);
            return;
        }
        if (kind == 9) {
            CvvViewModel cvvViewModel = (CvvViewModel) this.target;
            String cvv = (String) obj;
            if (cvv != null) {
                missing = false;
            }
            // processing is true while the CVV is null, and false once any value arrives, even an
            // empty string.
            cvvViewModel.getProcessing().setValue(missing);
            return;
        }
        if (kind == 11) {
            MonthPickerDialogViewModel monthPickerDialogViewModel = (MonthPickerDialogViewModel) this.target;
            Integer yearOffset = (Integer) obj;
            YearMonthDay accountCreatedDay = monthPickerDialogViewModel.getAccountCreatedDay().getValue();
            YearMonthDay today = monthPickerDialogViewModel.getToday().getValue();
            int yearOffsetValue = yearOffset;
            // The year passed on is the account-creation year plus the offset. For example, offset
            // 2 from creation year Y gives Y + 2. The selected month passes through unchanged. A
            // null offset, or a null creation day, throws NullPointerException.
            monthPickerDialogViewModel.updateMonthOptions(accountCreatedDay, today, monthPickerDialogViewModel.getAccountCreatedDay().getValue().getYear() + yearOffsetValue, monthPickerDialogViewModel.getSelectedMonth());
            return;
        }
        if (kind == 12) {
            ((DestinationAddressSearchViewModel) this.target).searchPlaces((String) obj);
            return;
        }
        if (kind != 10) {
            // Reached by every kind not matched above except 10. The callback only ever sees
            // non-null values, and null is dropped.
            Function1 callback = (Function1) this.target;
            if (obj != null) {
                callback.invoke(obj);
                return;
            }
            return;
        }
        // Kind 10: each account id builds a SalaryAccountsCollector for that id. The collector is
        // launched in the view model's viewModelScope through the jobs holder under the key
        // "accounts".
        SalaryViewModel salaryViewModel = (SalaryViewModel) this.target;
        String accountId = (String) obj;
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(salaryViewModel);
        SalaryAccountsCollector collector = new SalaryAccountsCollector(salaryViewModel, accountId);
        salaryViewModel.getJobs().launch("accounts", scope, collector);
    }
}
