/*
 * Handles a Unit event by opening the document picker, titled with the front-of-card label string.
 */
package telratra

import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.student.document.TelraTraFragment

internal class FrontCardLabelAction(
    private val fragment: TelraTraFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val title = fragment.getString(R.string.card_label_frontOfCard)
        // The title reaches the picker in the navigation bundle under the key "title".
        fragment.navigateSafely(ToDocumentPickerArgs(title))
    }
}
