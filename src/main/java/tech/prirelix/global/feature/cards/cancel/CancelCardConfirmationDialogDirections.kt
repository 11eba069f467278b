/*
 * Builds the navigation action from the cancel-card confirmation dialog to
 * CardCancelSuccessFragment, carrying the card design as a Parcelable argument. The action class
 * is private, so callers create it through the companion function.
 */
package tech.prirelix.global.feature.cards.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType

class CancelCardConfirmationDialogDirections private constructor() {

    private data class ActionCancelCardConfirmationDialogToCardCancelSuccessFragment(
        val design: CardDesignType
    ) : NavDirections {
        /**
         * The key must match the "design" argument that CardCancelSuccessFragment reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // A new Bundle is built on each read. The cast throws ClassCastException if the design
            // value does not implement Parcelable.
            result.putParcelable("design", this.design as Parcelable)
            return result
        }

        override val actionId: Int get() {
            return R.id.action_cancelCardConfirmationDialog_to_cardCancelSuccessFragment
        }
    }

    companion object {
        fun actionCancelCardConfirmationDialogToCardCancelSuccessFragment(design: CardDesignType): NavDirections =
            ActionCancelCardConfirmationDialogToCardCancelSuccessFragment(design)
    }
}
