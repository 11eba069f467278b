/*
 * NavDirections for R.id.to_cardPinChange that carry cardId and identificationId as string
 * arguments. Equality and hashing cover both fields, so instances with the same values are
 * interchangeable as keys or in comparisons.
 */
package cards.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToCardPinChangeDirections(
    val cardId: String,
    val identificationId: String
) : NavDirections {
    /**
     * A new Bundle is built on every read, so changing one returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        var result = Bundle()
        result.putString("cardId", this.cardId)
        result.putString("identificationId", this.identificationId)
        return result
    }

    override val actionId: Int get() {
        return R.id.to_cardPinChange
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCardPinChangeDirections) return false
        if (this.cardId != other.cardId) return false
        if (this.identificationId != other.identificationId) return false
        return true
    }

    /**
     * Combines both fields in the same order that equals compares them, so equal instances always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + identificationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToCardPinChange(cardId=${this.cardId}, identificationId=${this.identificationId})"
    }
}
