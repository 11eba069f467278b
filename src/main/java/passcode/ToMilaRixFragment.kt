/*
 * Navigation action to the to_milaRixFragment destination. Each read of arguments builds a fresh
 * Bundle holding passCode and identificationId under keys matching the property names.
 */
package passcode

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToMilaRixFragment(
    val passCode: String,
    val identificationId: String
    ) : NavDirections {

    override val actionId = R.id.to_milaRixFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putString("passCode", this.passCode)
            __result.putString("identificationId", this.identificationId)
            return __result
        }
}
