package app.camera.photo

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.applicant.PhotoItem
import app.logging.Logger
import event.EventWrapper
import java.io.File
import kotlinx.coroutines.launch

/**
 * Copies the picked file or content address over the temp file and posts it as both image and
 * preview; an empty path posts nothing.
 */
internal suspend fun copyGalleryImage(uri: Uri?, imageFile: File, viewModel: PhotoViewModel, contentResolver: ContentResolver) {
    if (uri?.path.isNullOrEmpty()) {
        return
    }
    try {
        contentResolver.openInputStream(uri!!)!!.use { input -> imageFile.outputStream().use { input.copyTo(it) } }
        val document = PhotoItem(imageFile, imageFile, side = viewModel.side)

        viewModel.photoEvents.postValue(EventWrapper(document))
    } catch (e: Exception) {
        Logger.root.d(e)
        viewModel.sendLog(e, "Can't copy gallery file")
        return
    }
}
