/*
 * Routes a click on one of many screens or widgets to that target's action, chosen by the integer
 * kind fixed when the listener is made. Each case casts target to the type it expects, so a target
 * of the wrong type for its kind throws ClassCastException on the first click, not at
 * construction. Most cases only go back, dismiss a sheet or show a logout dialog. The camera,
 * document, error, photo and liveness cases push values into view models or drive views. Every
 * case returns at once, so no case falls through to the next.
 */
package app.camera.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.ixrevan.sns.core.widget.SNSDateInputLayout;
import com.ixrevan.sns.core.widget.SNSLivenessFaceView;
import com.ixrevan.sns.core.widget.SNSRotationImageView;
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

import tech.prirelix.global.R;
import tech.prirelix.global.auth.registration.residence.success.ResidenceInWaitListDialog;
import tech.prirelix.global.feature.account.picker.AccountsFragment;
import tech.prirelix.global.feature.bankTransfer.pay.quote.QuoteFragment;
import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment;
import tech.prirelix.global.feature.cards.delivery.OrderCardDeliveryFragment;
import tech.prirelix.global.feature.cryptoWallet.solnoDex.SolnoDexFragment;
import tech.prirelix.global.feature.education.landing.EducationFragment;
import tech.prirelix.global.feature.forgot.passcode.confirm.ConfirmPassCodeFragment;
import tech.prirelix.global.feature.main.dashboard.DashboardDialog;
import tech.prirelix.global.feature.topUp.debit.DebitCardFragment;
import tech.prirelix.global.feature.user.finance.tax.us.ssn.UsSocialSecurityNumberFragment;
import tech.prirelix.global.feature.user.status.approved.ApprovedFragment;
import tech.prirelix.global.feature.tormero.driver.DriverFragment;
import tech.prirelix.global.feature.tormero.qr.QrScannerActivity;

import app.kyc.error.NetworkErrorFragment;
import app.kyc.error.NetworkErrorViewModel;
import app.ui.base.BaseFragment;
import app.ui.listeners.PhotoDocumentPreviewFragment;
import profile.base.BaseProfileSectionFragment;
import approved.ApprovedCustomerCreatedLauncher;
import dialog.LogoutDialogBuilder;
import dialog.RestartAppCoroutine;
import dialog.UnauthorizedDialog;
import event.EventWrapper;
import host.ActivityCallback;
import app.logging.Logger;
import sns.mrtd.read.MrtdReadFragment;
import ui.permission.ContactsPermissionView;
import ui.requiredocuments.OnContinueClickedCoroutineKt;
import ui.requiredocuments.RequireDocumentsFragment;
import ui.requiredocuments.RequireDocumentsViewModel;

// Shared view click listener; kind selects which screen's handler runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick and never changes after construction, so one instance always runs
     * the same handler.
     */
    public final int kind;
    /**
     * The screen, widget, dialog or holder the chosen case acts on. It is typed as Object so one
     * listener class can serve unrelated types, and each case casts it.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order. A call with the two
     * values swapped would not compile, because an Object cannot be passed as the int kind.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Read only by case 23.
        DecoratedBarcodeView missingView = null;
        // Set only in case 5, where it holds the host activity if that activity implements
        // ActivityCallback.
        ActivityCallback callback = null;
        switch (this.kind) {
            case 0: {
                CameraPhotoActivity activity = (CameraPhotoActivity) this.target;
                CameraView cameraView = activity.getCameraView();
                // Both the camera view and its current flash must be present; otherwise the click
                // does nothing and the view model is not touched.
                if (cameraView != null) {
                    Flash flash = cameraView.getFlash();
                    if (flash != null) {
                        CameraPhotoViewModel viewModel = (CameraPhotoViewModel) activity.getViewModel();
                        Object[] args = new Object[0];
                        Logger.tree.debug("On Toggle Flash is clicked", args);
                        MutableLiveData<Flash> flashMode = viewModel.flashMode;
                        // Any mode other than torch, such as off or auto, becomes torch. So a tap
                        // from auto goes to torch, and the next tap goes to off. Only the view
                        // model's flashMode is set here, not the camera itself.
                        Flash torch = Flash.TORCH;
                        // Toggles between torch and off
                        flashMode.setValue(flash == torch ? Flash.OFF : torch);
                    }
                }
                return;
            }
            case 1: {
                SNSDateInputLayout layout = (SNSDateInputLayout) this.target;
                // Opens the layout's date picker; the clicked view is not used.
                layout.showPicker();
                return;
            }
            case 2: {
                RequireDocumentsFragment fragment = (RequireDocumentsFragment) this.target;
                RequireDocumentsViewModel viewModel = fragment.getViewModel();
                // Loading is set before the coroutine is launched. The coroutine runs in the
                // view-model scope, which is cancelled when the view model is cleared.
                viewModel.getLoading().setValue(Boolean.TRUE);
                OnContinueClickedCoroutineKt.onContinueClicked(viewModel);
                return;
            }
            case 3: {
                // The view model is created on first access if it does not exist yet.
                NetworkErrorViewModel viewModel = (NetworkErrorViewModel) ((NetworkErrorFragment) this.target).getViewModel();
                // The value from createAction goes out in a new EventWrapper on the model's action
                // event, so observers of that event receive it.
                viewModel.getActionEvent().setValue(new EventWrapper<>(viewModel.createAction()));
                return;
            }
            case 4: {
                PhotoDocumentPreviewFragment fragment = (PhotoDocumentPreviewFragment) this.target;
                SNSRotationImageView imageView = fragment.getPhotoView();
                // Without a photo view the tap is ignored.
                if (imageView != null) {
                    // Each tap adds 90 to the image rotation and passes on 1000 times the new
                    // value, and this code never wraps it. Starting from 0, taps give 90, 180, 270
                    // and 360, and pass 90000, 180000, 270000 and 360000.
                    float rotation = imageView.getImageRotation() + 90.0F;
                    // The stored rotation is set before the animation starts, so a quick second
                    // tap reads the already advanced value and adds 90 to it.
                    imageView.setImageRotation(rotation);
                    imageView.getRotationAnimation().animateToFinalPosition(rotation * 1000.0F);
                }
                return;
            }
            case 5: {
                Fragment fragment = (MrtdReadFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null when the fragment is detached. The instanceof test is
                // false for null and for hosts that do not implement ActivityCallback, so in those
                // cases nothing happens.
                if (activity instanceof ActivityCallback) {
                    callback = (ActivityCallback) activity;
                }
                if (callback != null) {
                    // onCancelled is called before close, so the host hears of the cancel before
                    // it is closed.
                    callback.onCancelled();
                    callback.close();
                }
                return;
            }
            case 6: {
                SNSLiveness3dFaceFragment fragment = (SNSLiveness3dFaceFragment) this.target;
                // The returned text view is made fully transparent and then faded back to opaque
                // over the default ViewPropertyAnimator duration.
                TextView textView = fragment.U();
                if (textView != null) {
                    textView.setAlpha(0.0F);
                    textView.animate().alpha(1.0F).start();
                }
                SNSLivenessFaceView faceView = fragment.I();
                if (faceView != null) {
                    faceView.f();
                }
                // GONE hides the returned group and also frees its layout space.
                ViewGroup group = fragment.M();
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
                fragment.L();
                fragment.O();
                return;
            }
            case 7:
                ArticleFragment.B((ArticleFragment) this.target, view);
                return;
            case 8: {
                ResidenceInWaitListDialog dialog = (ResidenceInWaitListDialog) this.target;
                // Navigates by the to_welcome id with an empty Bundle and no NavOptions.
                // findNavController throws IllegalStateException if the dialog is not inside a
                // navigation host.
                NavHostFragment.findNavController(dialog).navigate(R.id.to_welcome, new Bundle(), null);
                return;
            }
            case 9: {
                AccountsFragment fragment = (AccountsFragment) this.target;
                // navigateUp goes to the parent destination in the nav graph. Its boolean result,
                // false when nothing could be popped, is ignored here.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 10: {
                Fragment fragment = (QuoteFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // onBackPressed then runs the host's back handling, including any registered back
                // callbacks.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 11: {
                BeneficiaryListSearchFragment fragment = (BeneficiaryListSearchFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 12: {
                Fragment fragment = (OrderCardDeliveryFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            // Back handling stays per screen: navigateUp for BaseFragment, otherwise the host's
            // back press or the NavController.
            case 13: {
                // Unlike kinds 14, 15 and 22, this cast accepts any BaseFragment subclass.
                BaseFragment fragment = (BaseFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 14: {
                BaseFragment fragment = (SolnoDexFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 15: {
                BaseFragment fragment = (EducationFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 16: {
                ConfirmPassCodeFragment fragment = (ConfirmPassCodeFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 17: {
                // dismiss closes the bottom sheet, and no navigation follows.
                BottomSheetDialogFragment dialog = (DashboardDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 18: {
                Fragment fragment = (BaseProfileSectionFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 19: {
                DebitCardFragment fragment = (DebitCardFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 20: {
                UsSocialSecurityNumberFragment fragment = (UsSocialSecurityNumberFragment) this.target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 21: {
                ApprovedFragment fragment = (ApprovedFragment) this.target;
                // Builds the logout dialog from the fragment's context and a launcher bound to
                // this fragment, then shows it. requireContext throws if the fragment is detached.
                LogoutDialogBuilder.create(fragment.requireContext(), new ApprovedCustomerCreatedLauncher(fragment)).show();
                return;
            }
            case 22: {
                BaseFragment fragment = (DriverFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 23: {
                // Reads the activity's barcodeView field directly and turns the torch on. Nothing
                // in this case turns it off again.
                DecoratedBarcodeView barcodeView = ((QrScannerActivity) this.target).barcodeView;
                (barcodeView != null ? barcodeView : missingView).setTorchOn();
                return;
            }
            case 24: {
                UnauthorizedDialog dialog = (UnauthorizedDialog) this.target;
                // The coroutine runs in the dialog view's lifecycle scope, so it is cancelled when
                // that view is destroyed. getViewLifecycleOwner throws IllegalStateException when
                // the view does not exist. With an empty context and default start, the coroutine
                // is scheduled at once on the scope's main dispatcher.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RestartAppCoroutine(dialog).restart(continuation));
                return;
            }
            default:
                // Reached for every kind above 24.
                // The view's own grant button runs the permission flow.
                ((ContactsPermissionView) this.target).findViewById(R.id.grantBtn).performClick();
                return;
        }
    }
}
