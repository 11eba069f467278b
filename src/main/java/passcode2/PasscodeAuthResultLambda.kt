/*
 * Sends the entered passcode, paired with the fragment's auth type, back to an earlier screen
 * through its saved state, then closes this screen.
 */
package passcode2

import androidx.navigation.fragment.NavHostFragment
import auth.AuthIdentity
import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class PasscodeAuthResultLambda(
    private val fragment: PasscodeFragment
) : Function1<String?, Unit> {
    override fun invoke(passcode: String?) {
        with(fragment) {
            // A null passcode goes into AuthIdentity as is.
            val authCode = AuthIdentity(passcode, authType)
            // The entered passcode is handed back to the screen below the parent fragment
            val navBackStackEntry = NavHostFragment.findNavController(requireParentFragment()).previousBackStackEntry
            // With no previous entry the handle is null, so the result is dropped, but the pop
            // below still runs.
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            // The receiving screen has to read the same "auth_identity" key.
            savedStateHandle?.set("auth_identity", authCode)
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}
