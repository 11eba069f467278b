/*
 * Routes a click to one behaviour chosen by the integer actionId given at construction, so one
 * class can serve many screens: date/time pickers, a video selfie upload, several back buttons, a
 * logout dialog, dismissing a dialog and list item clicks. Ids 0 to 16 each have their own branch,
 * and any other id is treated as a list item view holder. Each branch casts the stored target to
 * the type it expects. A target that does not match its id therefore fails with a
 * ClassCastException on click, not at construction.
 */
package app.ui.listeners2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

import java.io.File;

import app.ui.base.BaseFragment;
import app.ui.base.BaseOnboardingFragment;
import kotlinx.coroutines.BuildersKt;
import app.databinding.BaseAppBarBinding;
import dialog.LogoutDialogBuilder;
import app.ui.items.ItemClickListener;
import listitem.DataItem;
import listitem.DataItemDelegate;
import app.location.permission.LocationPermissionDialog;
import app.logging.Logger;
import app.status.rejected.RejectedLogoutLauncher;
import selfie.ContentFragment;
import selfie.ContentViewModel;
import selfie.UploadSelfieFallback;
import tech.prirelix.global.auth.registration.passcode.confirm.ConfirmPassCodeFragment;
import tech.prirelix.global.feature.bankTransfer.country.PayPriteToFragment;
import tech.prirelix.global.feature.profile.phone.status.ChangePhoneNumberStatusFragment;
import tech.prirelix.global.feature.settings.language.LanguageMenuFragment;
import tech.prirelix.global.feature.share.main.ShareFragment;
import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment;
import tech.prirelix.global.feature.topUp.verification.ThreeDSecureVerificationFragment;
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2;
import tech.prirelix.global.feature.user.finance.tax.us.ssn.info.UsSocialSecurityNumberInfoFragment;
import tech.prirelix.global.feature.user.kyc.intro.KycIntroFragment;
import tech.prirelix.global.feature.user.status.rejected.RejectedFragment;
import tech.prirelix.global.feature.tormero.qr.QrScannerFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed for the life of the listener.
     */
    public final int actionId;
    /**
     * Typed as Object because its real type depends on actionId; the pairing is never checked
     * until a click happens.
     */
    public final Object target;

    /**
     * Takes the target first and the id second; neither value is validated here.
     */
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                SNSDateTimeInputLayout layout = (SNSDateTimeInputLayout) this.target;
                // Opens the same picker that DateTimeFocusListener opens when the field gains
                // focus, so a click and a focus both lead to it.
                layout.showPicker();
                return;
            }
            case 1: {
                ContentFragment fragment = (ContentFragment) this.target;
                ContentViewModel viewModel = fragment.getViewModel();
                // Null when no video has been recorded yet, which sends the flow to finish below.
                File file = viewModel.videoFile.getValue();
                if (file != null) {
                    String phrase = viewModel.phrase;
                    // An empty phrase is handled the same as a missing one, so a recorded file
                    // with phrase "" is not uploaded.
                    if (phrase != null && phrase.length() != 0) {
                        // The loading flag is raised before the coroutine starts, so observers see
                        // it as soon as the upload is requested.
                        viewModel.isLoading.setValue(Boolean.TRUE);
                        String message = "Uploading video selfie fallback. File - " + file.getAbsolutePath()
                                + ", Phrase - " + viewModel.phrase;
                        Logger.tree.debug(message, new Object[0]);
                        // Runs in viewModelScope, so the upload coroutine is cancelled when the
                        // view model is cleared; it starts with default scheduling.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadSelfieFallback(viewModel, file));
                        // Returning here skips the finish call below, which runs only when there
                        // is nothing to upload.
                        return;
                    }
                }
                // Nothing to upload without both a recorded file and a phrase
                viewModel.finish(true);
                return;
            }
            case 2:
                ArticleFragment.z((ArticleFragment) this.target, view);
                return;
            case 3: {
                // Several branches only go back and differ just in target type. Cases 3 and 11 go
                // through the activity, 4, 5 and 9 through the NavController, and 6, 7, 8, 10, 12
                // and 14 through navigateUp.
                Fragment fragment = (ConfirmPassCodeFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 4: {
                PayPriteToFragment fragment = (PayPriteToFragment) this.target;
                // findNavController throws IllegalStateException if this fragment is not hosted in
                // a NavHostFragment.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 5: {
                ChangePhoneNumberStatusFragment fragment = (ChangePhoneNumberStatusFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 6: {
                BaseFragment fragment = (LanguageMenuFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 7: {
                BaseFragment fragment = (ShareFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 8: {
                BaseFragment fragment = (FenbeRenContactsFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 9: {
                ThreeDSecureVerificationFragment fragment = (ThreeDSecureVerificationFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 10: {
                BaseFragment fragment = (TransactionDetailsFragmentV2) this.target;
                fragment.navigateUp();
                return;
            }
            case 11: {
                Fragment fragment = (UsSocialSecurityNumberInfoFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 12: {
                BaseFragment fragment = (KycIntroFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 13: {
                RejectedFragment fragment = (RejectedFragment) this.target;
                // requireContext throws if the fragment is detached; the dialog is built and shown
                // in the same step, with the launcher given the fragment.
                LogoutDialogBuilder.createLogoutDialog(fragment.requireContext(), new RejectedLogoutLauncher(fragment)).show();
                return;
            }
            case 14: {
                BaseFragment fragment = (QrScannerFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 15: {
                BaseOnboardingFragment fragment = (BaseOnboardingFragment) this.target;
                // Hide the soft keyboard before leaving (API 30+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController windowInsetsController =
                            ((BaseAppBarBinding) fragment.getContentBinding()).getRoot().getWindowInsetsController();
                    // The controller is null while the root view is not attached to a window.
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsets.Type.ime());
                    }
                }
                // Runs after the keyboard hide request on every API level.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 16: {
                LocationPermissionDialog dialog = (LocationPermissionDialog) this.target;
                dialog.dismiss();
                return;
            }
            default: {
                // Reached for every id outside 0 to 16, so an unknown id is also cast to a view
                // holder.
                DataItemDelegate.DataItemViewHolder holder = (DataItemDelegate.DataItemViewHolder) this.target;
                DataItem item = holder.item;
                // The click is ignored when the holder has no bound item or no listener.
                if (item != null) {
                    ItemClickListener listener = holder.listener;
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                }
                return;
            }
        }
    }
}
