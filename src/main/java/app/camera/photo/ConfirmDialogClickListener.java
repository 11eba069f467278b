package app.camera.photo;

import android.content.DialogInterface;


/**
 * Opens the host's app settings on any click; the button index is ignored.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final GalleryPickerActivity host;

    public ConfirmDialogClickListener(GalleryPickerActivity galleryPickerActivity) {
        this.host = galleryPickerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.host.openApplicationSettings();
    }
}
