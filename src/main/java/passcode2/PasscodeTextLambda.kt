/*
 * Writes each received title straight into the passcode screen's title view.
 */
package passcode2

import app.databinding5.PinScreenBinding

class PasscodeTextLambda(
    private val binding: PinScreenBinding
) : Function1<String?, Unit> {
    override fun invoke(title: String?) {
        binding.titleView.text = title
    }
}
