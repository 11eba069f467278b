package milarix

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.FragmentHelper
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.changePasscode.milaRix.MilaRixFragment

internal class CloseFlowAction(private val fragment: MilaRixFragment) :
    Function1<String, Unit> {

    /**
     * The text argument is ignored; the keyboard is closed first, then closeFlow navigation runs.
     */
    override fun invoke(text: String) {
        FragmentHelper.hideKeyboard(fragment.requireActivity())
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.closeFlow))
    }
}
