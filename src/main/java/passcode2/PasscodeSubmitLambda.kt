/*
 * Sends the passcode for checking once it has at least four characters, then clears the header.
 */
package passcode2

import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class PasscodeSubmitLambda(
    private val fragment: PasscodeFragment
) : Function1<String?, Unit> {
    override fun invoke(passcode: String?) {
        // Here ?: binds tighter than >=, so null becomes 0 and fails. For example, "123" is
        // ignored and "1234" is checked.
        if (passcode?.length ?: 0 >= 4) {
            with(PasscodeFragment.viewModelOf(fragment)) {
                // passcode cannot be null here, because null fails the length test.
                checkPasscode(passcode!!, fragment.authType)
                header.value = null
            }
        }
    }
}
