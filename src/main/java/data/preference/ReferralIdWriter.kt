/*
 * Stores the Uri's string form under "referralId", which ReferralIdReader parses back into a Uri.
 */
package data.preference

import android.content.SharedPreferences
import android.net.Uri

class ReferralIdWriter(
    private val uri: Uri,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString("referralId", uri.toString())
    }
}
