/*
 * Lists the storage permission needed to read gallery images.
 */
package app.camera.photo

import android.Manifest

object GalleryPermissions {
    @JvmField
    val READ_STORAGE_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
