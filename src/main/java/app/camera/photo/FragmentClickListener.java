/*
 * Dispatches view clicks for about twenty targets, choosing the handler by the integer kind and
 * casting target to the type that case expects. Most cases leave a screen by one of three routes:
 * BaseFragment.navigateUp, the host activity's back press, or the fragment's NavController. The
 * other cases dismiss a sheet, publish a photo selection, hand the click to a view model or a
 * screen method, pass it to a static method of an Intercom class, or show a logout dialog. Kinds 0
 * to 19 have their own case. Every other value, negatives included, finishes the QR scanner
 * activity.
 */
package app.camera.photo;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;
import io.intercom.android.sdk.homescreen.NewConversationCardViewHolder;

import tech.prirelix.global.feature.account.list.AccountsFragment;
import tech.prirelix.global.feature.bankTransfer.add.GarteNorFragment;
import tech.prirelix.global.feature.bankTransfer.pay.confirm.PayBeneficiaryConfirmFragment;
import tech.prirelix.global.feature.cards.order.OrderPlanCardFragment;
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment;
import tech.prirelix.global.feature.cashback.details.CashbackDetailsFragment;
import tech.prirelix.global.feature.cashback.redeem.RedeemSuccessDialogFragment;
import tech.prirelix.global.feature.selraVel.list.ContactListFragment;
import tech.prirelix.global.feature.selraVel.pay.PayContactSubmitFragment;
import tech.prirelix.global.feature.education.quiz.summary.QuizCompletionSummaryFragment;
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment;
import tech.prirelix.global.feature.faq.landing.FaqFragment;
import tech.prirelix.global.feature.me.about.us.legal.LegalFragment;
import tech.prirelix.global.feature.membership.welneNia.limits.MembershipLimitDetailsFragment;
import tech.prirelix.global.feature.settings.SettingsFragment;
import tech.prirelix.global.feature.user.tnc.TermsAndConditionFragment;
import tech.prirelix.global.feature.tormero.qr.QrScannerActivity;

import app.applicant.PhotoItem;
import app.ui.base.BaseFragment;
import dialog.LogoutDialogBuilder;
import event.EventWrapper;
import sns.mrtd.read.MrtdReadFragment;
import tnc.viewmodel.LogoutLauncher;

// Shared view click listener; kind selects which screen's handler runs.
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Each case casts this to the one type it needs, so a target that does not match kind throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CameraPhotoViewModel viewModel = (CameraPhotoViewModel) ((CameraPhotoActivity) this.target).getViewModel();
                // A PhotoItem made with its no-argument constructor is sent on photoSelectedEvent,
                // wrapped in a new EventWrapper. No data from the click or the view goes into it.
                PhotoItem item = new PhotoItem();
                viewModel.photoSelectedEvent.setValue(new EventWrapper<>(item));
                return;
            }
            case 1: {
                MrtdReadFragment fragment = (MrtdReadFragment) this.target;
                // Hands the click to the view model's onActionClicked; the fragment does no other
                // work here.
                fragment.getViewModel().onActionClicked();
                return;
            }
            case 2:
                ArticleFragment.y((ArticleFragment) this.target, view);
                return;
            case 3:
                NewConversationCardViewHolder.b((NewConversationCardViewHolder) this.target, view);
                return;
            // Screens go back in different ways. BaseFragment screens use navigateUp, and the
            // others use the host's back press or their NavController. Keep each screen's own
            // route when moving a case.
            case 4: {
                // This is the AccountsFragment from the list package, used as a BaseFragment.
                // ActionClickListener kind 9 takes the picker package's AccountsFragment and goes
                // back through its NavController instead.
                BaseFragment fragment = (AccountsFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 5: {
                Fragment fragment = (GarteNorFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 6: {
                PayBeneficiaryConfirmFragment fragment = (PayBeneficiaryConfirmFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 7: {
                Fragment fragment = (OrderPlanCardFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 8: {
                PlanDetailsFragment fragment = (PlanDetailsFragment) this.target;
                // Leaves the close behaviour to the fragment's own onCloseClicked instead of a
                // back route.
                fragment.onCloseClicked();
                return;
            }
            case 9: {
                BaseFragment fragment = (CashbackDetailsFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 10: {
                BottomSheetDialogFragment dialog = (RedeemSuccessDialogFragment) this.target;
                // dismiss closes the redeem success sheet, and no navigation follows.
                dialog.dismiss();
                return;
            }
            case 11: {
                BaseFragment fragment = (ContactListFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 12: {
                Fragment fragment = (PayContactSubmitFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 13: {
                BaseFragment fragment = (QuizCompletionSummaryFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 14: {
                AccountCurrencyPickerFragment fragment = (AccountCurrencyPickerFragment) this.target;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host. The boolean from navigateUp is ignored.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 15: {
                BaseFragment fragment = (FaqFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 16: {
                BaseFragment fragment = (LegalFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 17: {
                Fragment fragment = (MembershipLimitDetailsFragment) this.target;
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // this case needs the click to arrive while the fragment is attached.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 18: {
                BaseFragment fragment = (SettingsFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 19: {
                TermsAndConditionFragment fragment = (TermsAndConditionFragment) this.target;
                // Shows a logout dialog built from the fragment's context, with a LogoutLauncher
                // bound to this fragment passed to the builder.
                LogoutDialogBuilder.create(fragment.requireContext(), new LogoutLauncher(fragment)).show();
                return;
            }
            default: {
                // Any kind not matched above, negatives included, ends the QR scanner activity.
                // finish is called with no result set first.
                Activity activity = (QrScannerActivity) this.target;
                activity.finish();
                return;
            }
        }
    }
}
