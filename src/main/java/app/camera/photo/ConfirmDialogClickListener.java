package app.camera.photo;

import android.content.DialogInterface;

import core.LinkFormatter;

/**
 * Passes the host to LinkFormatter.handleConfirm on any click; the button index is ignored.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final GalleryPickerActivity host;

    public ConfirmDialogClickListener(GalleryPickerActivity galleryPickerActivity) {
        this.host = galleryPickerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkFormatter.handleConfirm(this.host);
    }
}
