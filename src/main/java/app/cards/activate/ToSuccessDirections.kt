/*
 * Navigation action toSuccess that passes cardId under the key "cardId", which the success
 * screen's argument parser reads.
 */
package app.cards.activate

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToSuccessDirections(
    val cardId: String,
) : NavDirections {
    override val actionId = R.id.toSuccess

    /**
     * Builds a new Bundle on every access.
     */
    override val arguments
        get() =
            Bundle()
                .apply {
                    putString("cardId", this@ToSuccessDirections.cardId)
                }

    override fun toString(): String = "ToSuccess(cardId=$cardId)"
}
