/*
 * Handles clicks for many different fragments with one listener class, choosing the action by an
 * integer fixed at construction. Most branches leave the screen, by BaseFragment.navigateUp, the
 * NavController's navigateUp, or the activity's back press. Others update the country view model,
 * open the graduation year picker, show a logout dialog, or report a dismiss action to the
 * previous back-stack entry before closing a bottom sheet. The fragment is stored untyped and cast
 * inside the branch, so the id and fragment type must be paired correctly when the listener is
 * created.
 */
package io.intercom.android.sdk.homescreen;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.base.BaseFragment;
import app.ui.base.ViewModelFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.telbero.OnLogoutLambda;

import dialog.LogoutDialogBuilder;


import app.fragment.FragmentExtensionsKt;

import java.util.Calendar;

import registration.residence.ui.CountryViewModel;

import student.verification.ui.StudentEducationDetailsViewModel;
import student.verification.ui.ToYearPickerAction;

import tech.prirelix.global.auth.registration.residence.ResidenceFragment;
import tech.prirelix.global.feature.account.add.AccountAddNewFragment;
import tech.prirelix.global.feature.bankTransfer.picker.PaymentPropertyPickerFragment;
import tech.prirelix.global.feature.cards.control.CardControlFragment;
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentEducationFragment;
import tech.prirelix.global.feature.cashback.affiliate.onboarding.intro.AffiliateIntroFragment;
import tech.prirelix.global.feature.closed.TelbeRoFragment;
import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment;
import tech.prirelix.global.feature.me.about.us.AboutUsFragment;
import tech.prirelix.global.feature.membership.welneNia.limits.CustomizeLimitFragment;
import tech.prirelix.global.feature.fenberen.request.RequestMoneyFragment;
import tech.prirelix.global.feature.topUp.salary.SalaryFragment;
import tech.prirelix.global.feature.user.tax.info.PublicFunctionInfoFragment;
import tech.prirelix.global.feature.tormero.others.SetDriverUnavailableDialog;

public final class a_2 implements View.OnClickListener {
    /**
     * Values 0–13 pick specific branches. Any other value runs the default branch, which casts the
     * stored fragment to SetDriverUnavailableDialog.
     */
    public final int a;
    /**
     * Holds the fragment as Object. A wrong fragment for the chosen id throws ClassCastException
     * only when the view is clicked.
     */
    public final Object b;

    public a_2(Fragment fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HomeFragmentBase homeFragmentBase = (HomeFragmentBase) this.b;
                // Forwards the fragment and the clicked view to the static HomeFragmentBase.x.
                HomeFragmentBase.x(homeFragmentBase, view);
                return;
            case 1: {
                ViewModelFragment residenceFragment = (ResidenceFragment) this.b;
                CountryViewModel countryViewModel = (CountryViewModel) residenceFragment.getViewModel();
                // Stores option 3 first and only then fires the error event, so observers of the
                // event see the updated selection.
                countryViewModel.setSelectedOption(3);
                countryViewModel.getShowErrorEvent().setValue(kotlin.Unit.INSTANCE);
                return;
            }
            case 2: {
                BaseFragment accountAddNewFragment = (AccountAddNewFragment) this.b;
                accountAddNewFragment.navigateUp();
                return;
            }
            case 3: {
                PaymentPropertyPickerFragment paymentPropertyPickerFragment = (PaymentPropertyPickerFragment) this.b;
                // findNavController throws IllegalStateException if this fragment is not inside a
                // navigation host, and the boolean navigateUp returns is ignored.
                NavHostFragment.findNavController(paymentPropertyPickerFragment).navigateUp();
                return;
            }
            case 4: {
                Fragment cardControlFragment = (CardControlFragment) this.b;
                // Goes through the activity's back handling instead of the nav controller.
                // requireActivity throws if the fragment is no longer attached.
                cardControlFragment.requireActivity().onBackPressed();
                return;
            }
            case 5: {
                StudentEducationFragment studentEducationFragment = (StudentEducationFragment) this.b;
                // Drop focus from any input before the graduation date picker opens
                View rootView = studentEducationFragment.getView();
                // getView is null before the view is created or after it is destroyed, in which
                // case focus clearing is skipped and navigation still proceeds.
                if (rootView != null) {
                    View focusedView = rootView.findFocus();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                    }
                }
                // The current graduation date, which may be null if none is set, is passed to the
                // year picker action together with a fixed request string.
                Calendar calendar = ((StudentEducationDetailsViewModel) studentEducationFragment.getViewModel()).getGraduationDate().getValue();
                FragmentExtensionsKt.navigate(studentEducationFragment, new ToYearPickerAction(calendar, "CALENDAR_ACTION_GRADUATION"));
                return;
            }
            case 6: {
                BaseFragment affiliateIntroFragment = (AffiliateIntroFragment) this.b;
                affiliateIntroFragment.navigateUp();
                return;
            }
            case 7: {
                TelbeRoFragment telbeRoFragment = (TelbeRoFragment) this.b;
                // The dialog is shown right away. Logging out only happens if the dialog invokes
                // the lambda bound to this fragment.
                LogoutDialogBuilder.create(telbeRoFragment.requireContext(), new OnLogoutLambda(telbeRoFragment)).show();
                return;
            }
            case 8: {
                BaseFragment quizQuestionsFragment = (QuizQuestionsFragment) this.b;
                quizQuestionsFragment.navigateUp();
                return;
            }
            case 9: {
                BaseFragment aboutUsFragment = (AboutUsFragment) this.b;
                aboutUsFragment.navigateUp();
                return;
            }
            case 10: {
                Fragment customizeLimitFragment = (CustomizeLimitFragment) this.b;
                customizeLimitFragment.requireActivity().onBackPressed();
                return;
            }
            case 11: {
                RequestMoneyFragment requestMoneyFragment = (RequestMoneyFragment) this.b;
                NavHostFragment.findNavController(requestMoneyFragment).navigateUp();
                return;
            }
            case 12: {
                SalaryFragment salaryFragment = (SalaryFragment) this.b;
                NavHostFragment.findNavController(salaryFragment).navigateUp();
                return;
            }
            case 13: {
                Fragment publicFunctionInfoFragment = (PublicFunctionInfoFragment) this.b;
                publicFunctionInfoFragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                BottomSheetDialogFragment setDriverUnavailableDialog = (SetDriverUnavailableDialog) this.b;
                // Hand the dismiss action back to the screen below before closing
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(setDriverUnavailableDialog).getPreviousBackStackEntry();
                // No previous entry exists when this dialog is the start destination. In that case
                // nothing is reported, but the dialog still closes.
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // The result is written into the previous screen's saved state before
                        // dismissing, so it is already there when that screen resumes and reads
                        // the "ACTION_ON_CLICK" key.
                        savedStateHandle.set("ACTION_ON_CLICK", "ACTION_DISMISS");
                    }
                }
                setDriverUnavailableDialog.dismiss();
                return;
            }
        }
    }
}
