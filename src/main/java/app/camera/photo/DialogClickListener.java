/*
 * Handles a dialog button click, with the behaviour picked by the kind code given at construction.
 * Kind 0 dismisses the dialog, clears the host activity's dialog reference and finishes the
 * activity. Any other kind dismisses an account-close bottom sheet.
 */
package app.camera.photo;

import android.content.DialogInterface;

import tech.prirelix.global.feature.account.account.close.AccountCloseBottomSheetDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.kind) {
            case 0:
                // Kind 0 expects a CameraPhotoActivity target; any other type throws ClassCastException.
                CameraPhotoActivity hostActivity = (CameraPhotoActivity) this.target;
                dialogInterface.dismiss();
                hostActivity.setAlertDialog(null);
                hostActivity.finish();
                return;
            default:
                // Every kind other than 0 lands here, so the target must be an
                // AccountCloseBottomSheetDialog. On this path the DialogInterface passed in is not
                // dismissed directly.
                AccountCloseBottomSheetDialog accountCloseBottomSheetDialog = (AccountCloseBottomSheetDialog) this.target;
                accountCloseBottomSheetDialog.dismiss();
                return;
        }
    }
}
