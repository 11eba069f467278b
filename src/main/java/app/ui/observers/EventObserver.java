/*
 * A third kind-dispatched Observer. The constructor fixes a target and a kind, and onChanged casts
 * both to what the selected branch needs. The branches drive progress, error text, the photo
 * preview layout, passcode navigation, card toggles and view-model fields. Kinds 0 to 10 each have
 * a branch, and any other kind treats target as a PasscodeViewModel. A target of the wrong type
 * for its kind fails with ClassCastException on the first change.
 */
package app.ui.observers;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.observers.SendVerificationFragment;
import app.ui.listeners.PhotoDocumentPreviewFragment;
import app.ui.listeners.PhotoDocumentViewModel;
import app.ui.util.ThemeUtils;
import app.cards.control.CardControlViewModel;
import app.card.Card;
import app.model2.CardStatus;
import app.otp.BaseOtpViewModel;
import changeaddress.otp.ChangeAddressOtpViewModel;
import topup.salary.SalaryViewModel;
import feature.topup.cvv.CvvViewModel;
import passcode2.PasscodeViewModel;
import viewmodel2.ClickListener;
import cybelor.RetakeClickListener;
import androidx.transition.TransitionManager;
import app.monthpicker.MonthPickerDialogViewModel;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardType;
import tech.prirelix.global.domain.type.security.PasscodeAuthType;
import tech.prirelix.global.feature.bankTransfer.pay.confirm.PayBeneficiaryConfirmFragment;
import tech.prirelix.global.feature.selraVel.pay.PayContactSubmitFragment;

/** Forwards a changed value to the target chosen by {@code kind}. */
public final class EventObserver implements Observer {

    /**
     * Selects the branch. Values outside 0 to 10 select the passcode branch at the end of
     * onChanged.
     */
    public final int kind;
    public final Object target;

    public EventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // trueValue is a constant true used in the conditions of kinds 2, 6 and the passcode
        // branch. visible holds View.VISIBLE for the accept button. group receives the preview
        // content group only when the fragment has a view.
        boolean trueValue = true;
        int visible = 0;
        Group group = null;
        if (kind == 0) {
            SNSAppActivity activity = (SNSAppActivity) this.target;
            Boolean progress = (Boolean) obj;
            // The Boolean is passed through as is, null included.
            activity.showProgress(progress);
            return;
        }
        if (kind == 1) {
            SendVerificationFragment sendVerificationFragment = (SendVerificationFragment) this.target;
            Exception exception = (Exception) obj;
            CharSequence message;
            // The message depends on the exception type. An API error shows its description, a
            // network error shows the localized network text, and an unknown error shows its
            // localized message. Anything else, null included since instanceof fails on null,
            // shows the literal "Unknown exception".
            if (exception instanceof SNSException.Api) {
                message = ((SNSException.Api) exception).getDescription();
            } else if (exception instanceof SNSException.Network) {
                message = sendVerificationFragment.getLocalizedText(R.string.sns_oops_network_html);
            } else if (exception instanceof SNSException.Unknown) {
                message = ((SNSException.Unknown) exception).getLocalizedMessage();
            } else {
                message = "Unknown exception";
            }
            // The same message goes on both the email and the phone layouts, whichever exist, and
            // the continue button is re-enabled.
            TextInputLayout inputLayout = sendVerificationFragment.getEmailLayout();
            if (inputLayout != null) {
                inputLayout.setError(message);
            }
            TextInputLayout secondaryInputLayout = sendVerificationFragment.getPhoneLayout();
            if (secondaryInputLayout != null) {
                secondaryInputLayout.setError(message);
            }
            Button sendButton = sendVerificationFragment.getContinueButton();
            if (sendButton != null) {
                sendButton.setEnabled(true);
            }
            return;
        }
        if (kind == 2) {
            PhotoDocumentPreviewFragment previewFragment = (PhotoDocumentPreviewFragment) this.target;
            Boolean showPreview = (Boolean) obj;
            ViewGroup rootLayout = (ViewGroup) previewFragment.getView();
            if (rootLayout != null) {
                // Starting a delayed transition on the root before the visibility changes makes
                // them animate. A null transition selects the default one.
                TransitionManager.beginDelayedTransition(rootLayout, null);
            }
            View view = previewFragment.getView();
            if (view != null) {
                group = (Group) view.findViewById(R.id.sns_content);
            }
            if (group != null) {
                // showPreview must be non-null, because unboxing null throws here. The warning
                // view below is hidden in both states.
                group.setVisibility(showPreview.booleanValue() ? View.VISIBLE : View.GONE);
            }
            ViewGroup warningView = previewFragment.getWarningView();
            if (warningView != null) {
                warningView.setVisibility(View.GONE);
            }
            if (showPreview) {
                // In the preview state, the title, subtitle and both actions are filled in. The
                // actions are wired to click listeners built from the fragment and the value 2.
                TextView titleView = previewFragment.getTitleView();
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(previewFragment.getPreviewTitle());
                }
                TextView subtitleView = previewFragment.getSubtitleView();
                if (subtitleView != null) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(previewFragment.getLocalizedText(R.string.sns_preview_photo_subtitle));
                }
                Button acceptButton = previewFragment.getPrimaryButton();
                if (acceptButton != null) {
                    acceptButton.setText(previewFragment.getLocalizedText(R.string.sns_preview_photo_action_accept));
                    acceptButton.setOnClickListener(new ClickListener(previewFragment, 2));
                    View acceptView = previewFragment.getPrimaryButton();
                    if (acceptView != null) {
                        // Accept stays hidden while the view model holds a warning.
                        acceptView.setVisibility(!(((PhotoDocumentViewModel) previewFragment.getViewModel()).photoWarning.getValue() != null ? false : trueValue) ? 8 : visible);
                    }
                }
                Button retakeButton = previewFragment.getSecondaryButton();
                if (retakeButton != null) {
                    retakeButton.setText(previewFragment.getLocalizedText(R.string.sns_preview_photo_action_retake));
                    retakeButton.setOnClickListener(new RetakeClickListener(previewFragment, 2));
                }
            } else {
                // In the other state, every preview control is hidden and the photo is set to a
                // transparent colour, so no earlier image stays on screen.
                TextView titleView = previewFragment.getTitleView();
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
                TextView subtitleView = previewFragment.getSubtitleView();
                if (subtitleView != null) {
                    subtitleView.setVisibility(View.GONE);
                }
                Button acceptButton = previewFragment.getPrimaryButton();
                if (acceptButton != null) {
                    acceptButton.setVisibility(View.GONE);
                }
                Button retakeButton = previewFragment.getSecondaryButton();
                if (retakeButton != null) {
                    retakeButton.setVisibility(View.GONE);
                }
                AppCompatImageView previewImage = previewFragment.getPhotoView();
                if (previewImage != null) {
                    previewImage.setImageResource(android.R.color.transparent);
                }
            }
            return;
        }
        if (kind == 3) {
            PayBeneficiaryConfirmFragment payBeneficiaryConfirmFragment = (PayBeneficiaryConfirmFragment) this.target;
            Unit event = (Unit) obj;
            PasscodeAuthType passcodeAuthType = PasscodeAuthType.FX_PAYMENT;
            int enterAnim = R.anim.new_flow_enter;
            int exitAnim = R.anim.new_flow_exit;
            // Opens the passcode graph with FX_PAYMENT under user_identifier, single-top, with the
            // new-flow enter, exit and pop animations. The Unit event carries no data. Kind 5
            // performs the same navigation from PayContactSubmitFragment.
            NavHostFragment.findNavController(payBeneficiaryConfirmFragment).navigate(R.id.feature_passcode_graph, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("user_identifier", passcodeAuthType)), new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(-1, false).setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(R.anim.new_flow_pop_enter).setPopExitAnim(R.anim.new_flow_pop_exit).build());
            return;
        }
        if (kind == 4) {
            CardControlViewModel cardControlViewModel = (CardControlViewModel) this.target;
            Card card = (Card) obj;
            boolean active = false;
            // All three toggles follow the card being ACTIVE, and ATM withdrawals also need a
            // PHYSICAL card. For example, an active non-physical card enables contactless and
            // online payments but not ATM. A null card throws.
            if (card.getStatus() == CardStatus.ACTIVE) {
                active = true;
            }
            cardControlViewModel.getContactlessToggleEnabled().setValue(Boolean.valueOf(active));
            cardControlViewModel.getAtmWithdrawalsToggleEnabled().setValue(Boolean.valueOf(active && card.getCardType() == CardType.PHYSICAL));
            cardControlViewModel.getOnlinePaymentsToggleEnabled().setValue(Boolean.valueOf(active));
            return;
        }
        if (kind == 5) {
            PayContactSubmitFragment payContactSubmitFragment = (PayContactSubmitFragment) this.target;
            Unit event = (Unit) obj;
            PasscodeAuthType passcodeAuthType = PasscodeAuthType.FX_PAYMENT;
            int enterAnim = R.anim.new_flow_enter;
            int exitAnim = R.anim.new_flow_exit;
            NavHostFragment.findNavController(payContactSubmitFragment).navigate(R.id.feature_passcode_graph, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("user_identifier", passcodeAuthType)), new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(-1, false).setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(R.anim.new_flow_pop_enter).setPopExitAnim(R.anim.new_flow_pop_exit).build());
            return;
        }
        if (kind == 6) {
            // The target is cast to ChangeAddressOtpViewModel, but only its BaseOtpViewModel field
            // is used.
            BaseOtpViewModel otpViewModel = (ChangeAddressOtpViewModel) this.target;
            String code = (String) obj;
            // Evaluates to true only for a non-null, non-empty code, and only then is the
            // description cleared. A null or empty code leaves it unchanged.
            if (code != null && code.length() != 0 ? true : !trueValue) {
                otpViewModel.descriptionText.setValue(null);
            }
            return;
        }
        if (kind == 7) {
            CvvViewModel cvvViewModel = (CvvViewModel) this.target;
            String cvv = (String) obj;
            // Any CVV change, null included, clears the card expiry value.
            cvvViewModel.getCardExpiry().setValue(null);
            return;
        }
        if (kind == 8) {
            SalaryViewModel salaryViewModel = (SalaryViewModel) this.target;
            Resources.Theme theme = (Resources.Theme) obj;
            // The copied text joins the payroll update, the greeting, two account labels, the
            // beneficiary, IBAN and BIC, the thank-you line and the name. Sections are separated
            // by blank lines, with single newlines inside the beneficiary, IBAN and BIC block.
            // String.valueOf turns any unset value into the text "null".
            salaryViewModel.getCopyIbanEvent().setValue(String.valueOf(salaryViewModel.getPayrollUpdate().getValue()) + "\n\n" + ThemeUtils.getThemeString(theme, R.string.topUp_label_salaryHello) + "\n\n"
                    + ThemeUtils.getThemeString(theme, R.string.topUp_label_salaryAccount) + "\n\n"
                    + ThemeUtils.getThemeString(theme, R.string.topUp_label_payrollAccount) + "\n\n" + String.valueOf(salaryViewModel.getBeneficiary().getValue())
                    + "\n" + String.valueOf(salaryViewModel.getIban().getValue()) + "\n" + String.valueOf(salaryViewModel.getBic().getValue()) + "\n\n"
                    + ThemeUtils.getThemeString(theme, R.string.topUp_label_salaryThankYou) + "\n" + String.valueOf(salaryViewModel.getName().getValue()));
            return;
        }
        if (kind == 9) {
            MonthPickerDialogViewModel monthPickerDialogViewModel = (MonthPickerDialogViewModel) this.target;
            Integer position = (Integer) obj;
            // The month index wraps modulo 12. For example, position 3 with selected month 10
            // gives 13 % 12 = 1. A null position throws while unboxing.
            monthPickerDialogViewModel.getMonthIndex().setValue((position.intValue() + monthPickerDialogViewModel.getSelectedMonth()) % 12);
            return;
        }
        if (kind == 10) {
            Function1 callback = (Function1) this.target;
            Uri uri = (Uri) obj;
            // The Uri, null included, is passed straight to the callback.
            callback.invoke(uri);
            return;
        }
        PasscodeViewModel passcodeViewModel = (PasscodeViewModel) this.target;
        String passcode = (String) obj;
        // Parsed as (passcode is null or empty) ? false : true. The error is hidden once the
        // passcode has at least one character, and a null or empty passcode leaves it as it is.
        if (passcode == null || (passcode.length() > 0 ? 1 : 0) != 1 ? false : trueValue) {
            passcodeViewModel.errorVisible.setValue(Boolean.FALSE);
        }
    }
}
