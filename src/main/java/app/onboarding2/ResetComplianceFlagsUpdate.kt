/*
 * Clears pinDocUploadingNeeded on uploaded docs; it is stateless, so one shared object serves.
 */
package app.onboarding2

import app.kyc2.UploadedDocs

internal object ResetComplianceFlagsUpdate : (UploadedDocs) -> UploadedDocs {

    override fun invoke(docs: UploadedDocs) = docs.copy(pinDocUploadingNeeded = false)
}
