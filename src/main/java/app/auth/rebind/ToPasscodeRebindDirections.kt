/*
 * Navigation action to R.id.to_passcode_rebind that carries identificationToken; every read of
 * arguments builds a fresh Bundle holding it under "identificationToken".
 */
package app.auth.rebind

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToPasscodeRebindDirections(
    val identificationToken: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.to_passcode_rebind

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("identificationToken", this.identificationToken)
            return result
        }

    override fun toString(): String = "ToPasscodeRebind(identificationToken=$identificationToken)"
}
