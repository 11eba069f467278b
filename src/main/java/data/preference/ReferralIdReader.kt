/*
 * Parses the string under "referralId" into a Uri, or gives null when unset.
 */
package data.preference

import android.content.SharedPreferences
import android.net.Uri

object ReferralIdReader : (SharedPreferences) -> Uri? {

    override fun invoke(
        preferences: SharedPreferences,
    ): Uri? = preferences.getString("referralId", null)?.let(Uri::parse)
}
