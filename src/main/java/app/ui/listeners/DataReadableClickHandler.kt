/*
 * Rotates the first photo item matching the current review status by the given angle and writes an
 * orientation code to its file, then advances or retakes. A rotation error is logged in a
 * coroutine, and navigation still runs.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import app.navigation.result.w1_2
import kotlinx.coroutines.launch
import w3.a_2

class DataReadableClickHandler internal constructor(private val viewModel: PhotoDocumentViewModel, private val rotation: Int) {

    fun run() {
        // Kotlin's % keeps the sign: 450 gives 90, -90 stays -90, and 360 gives 0, which skips all
        // file work.
        var rotation = rotation % 360
        if (rotation != 0) {
            try {
                val new = viewModel.photoItems().firstOrNull { it.status == viewModel.reviewStatus() }
                if (new != null) {
                    // Maps a negative remainder to its positive turn, so -90 becomes 270.
                    if (rotation <= 0)
                        rotation += 360

                    val bs = a_2(new.path)
                    // Any combined angle other than exactly 90, 180 or 270 writes code 1.
                    var n = (rotation + bs.n()) % 360
                    // EXIF orientation codes for the combined rotation
                    bs.H("Orientation", when (n) {
                        90 -> "6"
                        180 -> "3"
                        270 -> "8"
                        else -> "1"
                    })
                    bs.D()
                }
            } catch (e: Exception) {
                this.viewModel.viewModelScope.launch(w1_2.a) {
                    SendLogAction(this@DataReadableClickHandler.viewModel, e, "Can\'t apply rotation").run()
                }
            }
        }

        val docSet = viewModel.requiredIdDocs().findDocSet(viewModel.currentDocument().type)

        // Photo-required sets always advance; otherwise only Readable advances and NonReadable
        // retakes.
        if (docSet != null && docSet.isPhotoRequired()) {
            viewModel.next()
        } else {
            when (viewModel.reviewStatus()) {
                PhotoDocumentViewModel.ReviewStatus.NonReadable ->
                    viewModel.retake()
                PhotoDocumentViewModel.ReviewStatus.Readable -> {
                    viewModel.next()
                }
                else -> {}
            }
        }
    }

}
