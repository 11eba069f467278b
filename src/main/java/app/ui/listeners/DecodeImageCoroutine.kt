/*
 * Decodes an image file into a Bitmap bounded by 1920 by 1920 through
 * PhotoDocumentViewModel.decodeBitmap, then turns it upright from its EXIF rotation; on failure it
 * returns null.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.Matrix
import exif.ExifInfo
import app.logging.Logger
import java.io.File

class DecodeImageCoroutine(val file: File, val viewModel: PhotoDocumentViewModel) {
    fun invokeSuspend(): Bitmap? {
        var img: Bitmap
        try {
            val exif: ExifInfo = ExifInfo(this.file)
            img = PhotoDocumentViewModel.decodeBitmap(
                this.viewModel,
                this.file.absolutePath,
                1920,
                1920
            )
            // A non-zero rotation gets a rotated copy, so a 1920x1080 bitmap at 90 degrees becomes
            // 1080x1920; the original is recycled once the copy exists.
            if (exif.getRotationDegrees() != 0) {
                val width: Int = img.getWidth()
                val height: Int = img.getHeight()
                val m: Matrix = Matrix()
                m.setRotate(exif.getRotationDegrees().toFloat())
                val rotateImg: Bitmap? = Bitmap.createBitmap(img, 0, 0, width, height, m, true)
                img.recycle()
                img = rotateImg as Bitmap
            }
        } catch (ex: Throwable) {
            Logger.root.d(ex)
            val e: Exception? = ex as? Exception
            if (e != null) {
                PhotoDocumentViewModel.reportError(this.viewModel, "Can't decode image", e)
            }
            return null
        }
        return img
    }
}
