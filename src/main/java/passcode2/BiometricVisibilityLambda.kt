/*
 * Shows or hides the biometric button inside the passcode keyboard, following the Boolean it
 * receives.
 */
package passcode2

import android.view.View
import tech.prirelix.global.R
import tech.prirelix.presentation.feature.passcode.PasscodeFragment
import app.view.util.WindowInsetsUtils

class BiometricVisibilityLambda(
    private val fragment: PasscodeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // The button is looked up on every call, so it always comes from the fragment's current
        // binding.
        val button = fragment.binding.keyboard
            .findViewById<View>(R.id.biometricIv)
        WindowInsetsUtils.setVisible(button, value)
    }
}
