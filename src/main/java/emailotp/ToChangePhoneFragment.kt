/*
 * Navigation action to the change-phone destination. Each read of arguments builds a fresh Bundle
 * holding the token under "identificationToken".
 */
package emailotp

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToChangePhoneFragment(val identificationToken: String) :
    NavDirections {
    override val actionId: Int
        get() = R.id.to_changePhoneFragment

    /**
     * @return this action's arguments as a Bundle
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("identificationToken", identificationToken)
            return result
        }
}
