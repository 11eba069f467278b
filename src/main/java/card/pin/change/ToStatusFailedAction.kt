/*
 * Describes the move to the failure status screen; its Bundle holds one string, the error message.
 */
package card.pin.change

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToStatusFailedAction(
    val errorMessage: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_statusFailed

    override val arguments: Bundle
        get() = Bundle().apply {
            // The Bundle is rebuilt on every access, so changes made to one copy are not seen in
            // the next.
            putString("errorMessage", errorMessage)
        }

    override fun toString(): String = "ToStatusFailed(errorMessage=$errorMessage)"
}
