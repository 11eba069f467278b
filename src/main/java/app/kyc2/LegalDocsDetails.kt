/*
 * Pairs an acceptance flag with the Android Uri of the terms.
 */
package app.kyc2

import android.net.Uri

data class LegalDocsDetails(
    val isAccepted: Boolean,
    val termsUri: Uri
)
