/*
 * Closes the host activity when its alert dialog is cancelled: the dialog is dismissed, the
 * activity's stored dialog reference is cleared, and then the activity finishes.
 */
package app.camera.photo;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final CameraPhotoActivity host;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CameraPhotoActivity hostActivity = this.host;
        dialogInterface.dismiss();
        hostActivity.setAlertDialog(null);
        hostActivity.finish();
    }

    public CancelDialogListener(CameraPhotoActivity hostActivity) {
        this.host = hostActivity;
    }
}
