/*
 * Navigation directions that carry one identificationId string to the R.id.to_changePassCode
 * action. Two directions with the same id compare equal and hash alike.
 */
package feature.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ChangePassCodeDirections(
   val identificationId: String
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
           this.putString("identificationId", this@ChangePassCodeDirections.identificationId)
        }

    override val actionId: Int = R.id.to_changePassCode

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChangePassCodeDirections) return false

        if (identificationId != other.identificationId) return false

        return true
    }

    override fun hashCode(): Int = identificationId.hashCode()

    override fun toString(): String =
            "ToChangePassCode(identificationId=${identificationId})"
}
