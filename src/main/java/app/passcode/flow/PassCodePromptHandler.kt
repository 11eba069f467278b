/*
 * Takes the entered pass code string, wraps it in PassCode and navigates the fragment to the
 * confirm step through navigateSafely.
 */
package app.passcode.flow

import app.fragment.navigateSafely
import tech.prirelix.global.auth.registration.passcode.PassCodeFragment
import tech.prirelix.global.domain.entity.auth.PassCode

internal class PassCodePromptHandler(private val fragment: PassCodeFragment) : (String) -> Unit {

    override fun invoke(passCode: String) =
        fragment.navigateSafely(ToConfirmPassCodeDirections(PassCode(passCode)))
}
