/*
 * Handles a dialog button press for one of three targets picked by kind: the camera activity, the
 * liveness face fragment, or, for every other kind, the account close sheet. The which argument is
 * never read, so every button of a dialog wired to one instance does the same thing.
 */
package app.camera.photo;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import app.account.close.AccountCloseViewModel;
import app.account.close.CloseAccountCoroutine;
import app.ui.base.BaseViewModel;
import app.ui.base.BaseViewModelFragment;
import host.ActivityCallback;
import tech.prirelix.global.feature.account.account.close.AccountCloseBottomSheetDialog;

// Shared dialog listener; kind selects which screen's handler runs.
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                CameraPhotoActivity activity = (CameraPhotoActivity) this.target;
                // The dialog is dismissed before the activity's reference is cleared; then the
                // screen closes and the app settings open.
                dialog.dismiss();
                activity.setAlertDialog(null);
                activity.finish();
                activity.openApplicationSettings();
                return;
            }
            case 1: {
                SNSLiveness3dFaceFragment fragment = (SNSLiveness3dFaceFragment) this.target;
                dialog.dismiss();
                // The field is cleared after the dismiss. The host cast throws ClassCastException
                // if the activity does not implement ActivityCallback.
                fragment.f = null;
                ((ActivityCallback) fragment.requireActivity()).finish(true);
                return;
            }
            default: {
                BaseViewModelFragment fragment = (AccountCloseBottomSheetDialog) this.target;
                AccountCloseViewModel viewModel = (AccountCloseViewModel) fragment.getViewModel();
                // Starts the close call through executeIn in the view model's own scope with its
                // dispatcher, so the call is cancelled when the view model is cleared.
                viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), true, null, null, null,
                        new CloseAccountCoroutine(viewModel));
                return;
            }
        }
    }
}
