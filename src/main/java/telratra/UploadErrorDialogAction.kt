/*
 * Shows an alert dialog titled with the uploading-error string, using the received string event as
 * its message.
 */
package telratra

import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.student.document.TelraTraFragment

internal class UploadErrorDialogAction(
    private val fragment: TelraTraFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.navigator.showAlertDialog(
            title = fragment.getString(R.string.card_error_uploadingError),
            message = message
        )
    }
}
