package app.onboarding2

import app.kyc2.UploadedDocs

/**
 * Stateless, so a single instance serves; only residenceDocUploadingNeeded is cleared.
 */
internal object ResetFlagsThreeUpdate : (UploadedDocs) -> UploadedDocs {

    override fun invoke(docs: UploadedDocs) = docs.copy(residenceDocUploadingNeeded = false)
}
