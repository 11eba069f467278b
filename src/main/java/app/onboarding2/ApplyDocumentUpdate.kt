/*
 * Sets the acceptance flag on legal docs details by building a fresh LegalDocsDetails that carries
 * over only termsUri.
 */
package app.onboarding2

import app.kyc2.LegalDocsDetails

internal class ApplyDocumentUpdate(
    private val isAccepted: Boolean,
) : (LegalDocsDetails) -> LegalDocsDetails {

    override fun invoke(details: LegalDocsDetails) =
        LegalDocsDetails(
            isAccepted = isAccepted,
            termsUri = details.termsUri
        )
}
