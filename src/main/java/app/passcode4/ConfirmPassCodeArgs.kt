/*
 * Navigation directions to the confirm pass code screen, carrying the token and pass code as
 * string arguments.
 */
package app.passcode4

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToConfirmPassCodeFragment(val token: String, val passCode: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.to_confirmPassCodeFragment
    }

    /**
     * A fresh Bundle per read; keys "token" and "passCode" must match the receiver.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("token", token)
        result.putString("passCode", passCode)
        return result
    }
}
