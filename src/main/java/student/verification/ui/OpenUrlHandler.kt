/*
 * Opens a link outside the app: the string is parsed into a Uri and handed to an ACTION_VIEW
 * intent started from the fragment.
 */
package student.verification.ui

import android.content.Intent
import android.net.Uri
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment

class OpenUrlHandler(
    private val fragment: StudentVerificationFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(intent)
    }
}
