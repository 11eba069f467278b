package app.onboarding2

import app.kyc2.UploadedDocs

/**
 * Stateless, so a single instance serves; only visaProofDocUploadingNeeded is cleared.
 */
internal object ResetFlagsFiveUpdate : (UploadedDocs) -> UploadedDocs {

    override fun invoke(docs: UploadedDocs) = docs.copy(visaProofDocUploadingNeeded = false)
}
