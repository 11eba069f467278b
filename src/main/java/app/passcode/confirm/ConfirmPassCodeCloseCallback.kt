/*
 * Callback that takes a string but ignores it, hiding the keyboard of the fragment's activity and
 * then navigating the fragment along the closeFlow action.
 */
package app.passcode.confirm

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.FragmentHelper
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.forgot.passcode.confirm.ConfirmPassCodeFragment

/** Скрывает клавиатуру и выполняет переход closeFlow */
class ConfirmPassCodeCloseCallback(private val fragment: ConfirmPassCodeFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        FragmentHelper.hideKeyboard(fragment.requireActivity())
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.closeFlow))
    }
}
