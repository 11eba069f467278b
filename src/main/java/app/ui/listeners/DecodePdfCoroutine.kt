/*
 * Renders the first page of a PDF file into a Bitmap, or returns null when there is no file or any
 * step throws.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.logging.Logger
import java.io.File

class DecodePdfCoroutine(val file: File?, val viewModel: PhotoDocumentViewModel) {
    fun invokeSuspend(): Bitmap? {
        var img: Bitmap? = null
        try {
            if (this.file != null) {
                // The descriptor, renderer and page are closed in reverse order of opening, even
                // on failure, and the page before its renderer.
                val fileDescriptor: ParcelFileDescriptor =
                    ParcelFileDescriptor.open(this.file, ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    val pdfRenderer: PdfRenderer = PdfRenderer(fileDescriptor)
                    try {
                        val page = pdfRenderer.openPage(0)
                        try {
                            // The bitmap has one pixel per page unit, and render mode 1 is the
                            // display mode.
                            img = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)
                            page.render(img, null, null, 1)
                        } finally {
                            page.close()
                        }
                    } finally {
                        pdfRenderer.close()
                    }
                } finally {
                    fileDescriptor.close()
                }
            }
        } catch (seviper: Exception) {
            Logger.root.d(seviper)
            PhotoDocumentViewModel.reportError(this.viewModel, "Can't decode PDF", seviper)
            img = null
        }
        return img
    }
}
