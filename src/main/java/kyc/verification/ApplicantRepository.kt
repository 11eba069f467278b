package kyc.verification

import app.service.ServiceContainer
import java.io.File

/**
 * The applicant's document photos on this device: the camera screens keep each taken photo as a
 * file in the SDK's cache folder until the preview screen uploads it.
 */
internal class ApplicantRepository(private val service: ServiceContainer) {

    /** A new empty file for a photo, named after the document type and side it shows. */
    fun newPhotoFile(prefix: String): File {
        val dir = File(service.context.cacheDir, "sns_photos")
        dir.mkdirs()
        return File.createTempFile(prefix, ".jpg", dir)
    }
}
