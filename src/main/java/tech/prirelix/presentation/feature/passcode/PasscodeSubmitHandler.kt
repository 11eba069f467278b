/*
 * Callback that sends the passcode it receives to checkPasscode together with the fragment's
 * authType.
 */
package tech.prirelix.presentation.feature.passcode

class PasscodeSubmitHandler(private val fragment: PasscodeFragment) : (String) -> Unit {
    override fun invoke(passcode: String) {
        fragment.apply {
            PasscodeFragment.viewModelOf(this).checkPasscode(passcode, authType)
        }
    }
}
