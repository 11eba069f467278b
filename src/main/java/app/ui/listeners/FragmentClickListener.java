/*
 * Serves as one click listener for many screens. The kind given at construction picks a branch of
 * onClick, which casts target to the type that branch expects and runs one action on it. Many
 * branches call the activity's back press, a navigate-up or a dialog dismiss; others forward the
 * click to a view model, a button, a callback or a dialog. Kinds 0 to 17 each have their own
 * branch, and every other kind takes the default. A target whose type does not match its kind
 * throws ClassCastException when clicked.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.intercom.android.sdk.homescreen.HomeFragmentBase;

import paymentmethod.PaymentMethodViewModel;

import app.ui.base.BaseFragment;
import app.ui.base.ViewModelFragment;

import app.databinding6.BaseFormBinding;

import app.proof.LoadDataLambda;

import kotlin.Unit;

import dialog.LogoutDialogBuilder;

import kotlin.jvm.functions.Function0;

import registration.residence.ui.CountryViewModel;

import app.list.bind.TopUpPaymentMethodAdapter;

import tech.prirelix.global.auth.registration.residence.ResidenceFragment;
import tech.prirelix.global.auth.signin.passcode.confirm.ConfirmPasscodeRebindFragment;
import tech.prirelix.global.feature.cards.details.CardDetailsFragment;
import tech.prirelix.global.feature.cards.order.CardLimitReachedDialogFragment;
import tech.prirelix.global.feature.cards.order.summary.CardOrderTopupFragment;
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment;
import tech.prirelix.global.feature.cashback.affiliate.onboarding.howto.AffiliateHowToFragment;
import tech.prirelix.global.feature.cashback.info.ZalleRenFragment;
import tech.prirelix.global.feature.settings.language.support.SupportLanguageFragment;
import tech.prirelix.global.feature.topUp.bankAccount.auth.BankAuthFragment;
import tech.prirelix.global.feature.topUp.cvv.CvvFragment;
import tech.prirelix.global.feature.user.documents.ProofFragment;
import tech.prirelix.global.feature.tormero.others.SetDriverUnavailableDialog;
import tech.prirelix.presentation.feature.passcode.PasscodeFragment;

import education.quiz.questions.QuizQuestionViewHolder;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 to 17 select a specific branch; any other value, negative included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts it to.
     */
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // The warning sheet is hidden before the view model hears of the click; keep that
                    // order.
                    PhotoDocumentPreviewFragment fragment = (PhotoDocumentPreviewFragment) this.target;
                    fragment.hideWarningSheet();
                    ((PhotoDocumentViewModel) fragment.getViewModel()).onWarningAccepted();
                    return;
                }
            case 1:
                HomeFragmentBase.w((HomeFragmentBase) this.target, view);
                return;
            case 2:
                {
                    ViewModelFragment fragment = (ResidenceFragment) this.target;
                    CountryViewModel viewModel = (CountryViewModel) fragment.getViewModel();
                    // The selection is stored before the error event fires, so anything reacting
                    // to the event already sees option 2.
                    viewModel.setSelectedOption(2);
                    viewModel.getShowErrorEvent().setValue(Unit.INSTANCE);
                    return;
                }
            case 3:
                {
                    Fragment fragment = (ConfirmPasscodeRebindFragment) this.target;
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 4:
                {
                    BaseFragment fragment = (CardDetailsFragment) this.target;
                    fragment.navigateUp();
                    return;
                }
            case 5:
                {
                    BottomSheetDialogFragment dialog = (CardLimitReachedDialogFragment) this.target;
                    dialog.dismiss();
                    return;
                }
            case 6:
                {
                    Fragment fragment = (CardOrderTopupFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 7:
                {
                    Fragment fragment = (SelectCardPlanFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 8:
                {
                    BaseFormBinding binding = (BaseFormBinding) this.target;
                    // performClick runs whatever listener the submit button currently has, so this
                    // click does exactly what tapping the button would.
                    binding.submitButton.performClick();
                    return;
                }
            case 9:
                {
                    BaseFragment fragment = (AffiliateHowToFragment) this.target;
                    fragment.navigateUp();
                    return;
                }
            case 10:
                {
                    BaseFragment fragment = (ZalleRenFragment) this.target;
                    fragment.navigateUp();
                    return;
                }
            case 11:
                {
                    // The callback is read at click time, so a later reassignment on the view
                    // holder takes effect; a null callback makes the click do nothing.
                    Function0<Unit> callback = ((QuizQuestionViewHolder) this.target).onClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 12:
                {
                    SupportLanguageFragment fragment = (SupportLanguageFragment) this.target;
                    // Navigates up through the NavController found from this fragment instead of
                    // going through the activity's back press.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
            case 13:
                {
                    Fragment fragment = (BankAuthFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 14:
                {
                    Fragment fragment = (CvvFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 15:
                {
                    // The adapter's listener is the view model itself; it posts its own current
                    // payment method to its click event.
                    PaymentMethodViewModel viewModel = ((TopUpPaymentMethodAdapter) this.target).getListener();
                    viewModel.getPaymentMethodClickEvent().setValue(viewModel.getPaymentMethod());
                    return;
                }
            case 16:
                {
                    ProofFragment fragment = (ProofFragment) this.target;
                    // The dialog is built from the fragment's context and given a LoadDataLambda
                    // wrapping the fragment, then shown at once.
                    LogoutDialogBuilder.createLogoutDialog(fragment.requireContext(), new LoadDataLambda(fragment)).show();
                    return;
                }
            case 17:
                {
                    BottomSheetDialogFragment dialog = (SetDriverUnavailableDialog) this.target;
                    // The confirm action is written into the previous back stack entry's saved
                    // state before dismissing, so the screen below can read it under
                    // ACTION_ON_CLICK; with no previous entry, the dialog is only dismissed.
                    NavBackStackEntry entry = NavHostFragment.findNavController(dialog).getPreviousBackStackEntry();
                    if (entry != null) {
                        SavedStateHandle handle = entry.getSavedStateHandle();
                        if (handle != null) {
                            handle.set("ACTION_ON_CLICK", "ACTION_CONFIRM");
                        }
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // Any kind not handled above must carry a PasscodeFragment target.
                    Fragment fragment = (PasscodeFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
        }
    }
}
