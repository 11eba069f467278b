package app.applicant

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * A document photo taken or picked on the camera screens, handed back to the preview screen: the
 * image file, its preview file and the document side it shows. An item without files means the
 * camera was closed without a photo.
 */
@Parcelize
data class PhotoItem @JvmOverloads constructor(
    val image: File? = null,
    val preview: File? = null,
    val side: DocumentSide? = null,
) : Parcelable {

    /** The file to show and upload. */
    val file: File? get() = image
}
