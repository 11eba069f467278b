/*
 * Switches the pin view's item background between the error and normal drawables, and plays the
 * shake animation when showing an error.
 */
package passcode2

import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.databinding5.PinScreenBinding
import tech.prirelix.global.R
import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class BiometricItemBackgroundLambda(
    private val binding: PinScreenBinding,
    private val fragment: PasscodeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when {
            value -> {
                // true is the error state. The error background is set before the shake starts, so
                // the items already look wrong while shaking. requireActivity throws if the
                // fragment is not attached.
                binding.pinView.setItemBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_passcode_item_error))
                val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.shake)
                binding.pinView.startAnimation(animation)
            }
            else -> {
                // false only restores the normal background and starts no animation.
                binding.pinView.setItemBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_passcode_item))
            }
        }
    }
}
