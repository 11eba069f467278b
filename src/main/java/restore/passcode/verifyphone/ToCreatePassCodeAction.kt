/*
 * NavDirections to the create-passcode destination, passing the token as a String argument.
 */
package restore.passcode.verifyphone

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R.id as Id

data class ToCreatePassCodeAction(val token: String) : NavDirections {

    override val actionId: Int get() {
        return Id.to_createPassCodeFragment
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The key "token" must match the argument name the destination reads.
            putString("token", token)
        }
    }

    override fun toString(): String {
        return "ToCreatePassCodeFragment(token=$token)"
    }
}
