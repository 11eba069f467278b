/*
 * True only for exactly two path segments whose first is "referral-link"; the host is ignored.
 */
package validation

import android.net.Uri

class ReferralLinkValidator {

  fun isReferralLink(uri: Uri): Boolean {
    val pathSegments = uri.pathSegments
    return pathSegments
      .takeIf { it.size == 2 }
      ?.let { it[0] == "referral-link" }
      ?: false
  }
}
