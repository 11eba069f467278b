/*
 * Ignores its Unit argument and navigates from the confirmation fragment to R.id.to_statusSucceed.
 * ActionOnlyNavDirections is used because that move carries no arguments.
 */
package card.pin.change

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.pin.change.CardPinConfirmFragment

class ConfirmSucceededHandler(
    private val fragment: CardPinConfirmFragment,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(R.id.to_statusSucceed)
        )
    }
}
