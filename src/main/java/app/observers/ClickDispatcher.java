/*
 * Handles view clicks for many screens through one listener class, with kind, fixed at
 * construction, selecting the action and target holding the screen, dialog, holder or header it
 * acts on. Most kinds perform a single navigation step, either popping the navigation controller
 * with navigateUp or running the activity's back handling, or invoke a callback the target
 * exposes. Kind 0 resends a verification code, and kinds 15 and above request camera permission.
 */
package app.observers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.faq2.FaqQuestionsAdapter;

import com.google.android.material.textfield.TextInputLayout;

import content.ContentFragment;

import kyc.CameraPermissionRequester;

import payment.contact.RecentPayHeader;

import tech.prirelix.global.feature.account.info.AccountBankDetailsFragment;
import tech.prirelix.global.feature.bankTransfer.list.BeneficiaryListFragment;
import tech.prirelix.global.feature.cards.pin.change.CardPinCreateFragment;
import tech.prirelix.global.feature.country.search.CountrySelectionFragment;
import tech.prirelix.global.feature.education.quiz.list.QuizListFragment;
import tech.prirelix.global.feature.exchange.error.InsufficientFundsDialog;
import tech.prirelix.global.feature.membership.welneNia.m2m.WelneNiaM2MFragment;
import tech.prirelix.global.feature.rewards.redeem.RedeemStatusDialog;
import tech.prirelix.global.feature.topUp.amount.AmountFragment;
import tech.prirelix.global.feature.user.finance.tax.country.tin.option.RenbeTorOptionFragment;
import tech.prirelix.global.feature.user.finance.transaction.OverseasTransactionFragment;
import tech.prirelix.global.feature.user.kyc.intro.KycIntroFragment;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The object the click acts on; its type depends on kind and is cast in onClick, so a
     * mismatched pair throws on click.
     */
    public final Object target;

    /**
     * Selects the action; every value of 15 or more reaches the default branch.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    CheckCodeFragment this_ = (CheckCodeFragment) target;
                    // The countdown is restarted and any earlier code error cleared before the
                    // resend request starts.
                    this_.getCountdownTimer().start();
                    TextInputLayout otpLayout = this_.getOtpLayout();
                    if (otpLayout != null) {
                        otpLayout.setError(null);
                    }
                    CheckCodeViewModel viewModel = this_.getViewModel();
                    String identifierType = this_.getViewModel().getResponse().getIdentifierType();
                    // A missing identifier type or identifier is sent as "", so ResendCodeTask
                    // always receives non-null strings.
                    String type = identifierType == null ? "" : identifierType;
                    String identifierValue = this_.getViewModel().getResponse().getIdentifier();
                    String identifier = identifierValue != null ? identifierValue : "";
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendCodeTask(viewModel, type, identifier, null));
                }
                break;
            case 1:
                ((ContentFragment) target).getViewModel().onButtonClick();
                break;
            case 2:
                // navigateUp pops the navigation controller found from this fragment, whereas the
                // onBackPressed kinds go through the activity's back handling.
                NavHostFragment.findNavController((AccountBankDetailsFragment) target).navigateUp();
                break;
            case 3:
                ((BeneficiaryListFragment) target).requireActivity().onBackPressed();
                break;
            case 4:
                NavHostFragment.findNavController((CardPinCreateFragment) target).navigateUp();
                break;
            case 5:
                ((RecentPayHeader) target).getOnPayClick().invoke();
                break;
            case 6:
                ((CountrySelectionFragment) target).requireActivity().onBackPressed();
                break;
            case 7:
                ((QuizListFragment) target).navigateUp();
                break;
            case 8:
                ((InsufficientFundsDialog) target).dismiss();
                break;
            case 9:
                {
                    FaqQuestionsAdapter.FaqItemViewHolder holder = (FaqQuestionsAdapter.FaqItemViewHolder) target;
                    // The title is read from the holder's state at click time, so a rebound holder
                    // reports the item it currently shows.
                    holder.getOnItemClick().invoke(holder.getState().getTitle());
                }
                break;
            case 10:
                ((WelneNiaM2MFragment) target).requireActivity().onBackPressed();
                break;
            case 11:
                NavHostFragment.findNavController((RedeemStatusDialog) target).navigateUp();
                break;
            case 12:
                ((AmountFragment) target).requireActivity().onBackPressed();
                break;
            case 13:
                ((RenbeTorOptionFragment) target).navigateUp();
                break;
            case 14:
                ((OverseasTransactionFragment) target).getPickCountryAction().invoke();
                break;
            default:
                {
                    // Kinds 15 and above ask the KYC intro screen's launcher for camera
                    // permission.
                    CameraPermissionRequester cameraPermissionRequester = ((KycIntroFragment) target).getSdkLauncher();
                    cameraPermissionRequester.requestCameraPermission();
                    break;
                }
        }
    }
}
