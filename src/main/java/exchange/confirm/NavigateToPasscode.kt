/*
 * Opens the passcode navigation graph from the exchange confirmation fragment and marks the
 * request as an FX payment. The Unit argument is ignored.
 */
package exchange.confirm

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment

class NavigateToPasscode(
    private val fragment: ExchangeConfirmFragment
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // The PasscodeAuthType value goes under the key user_identifier, where the passcode graph
        // reads it.
        val args = bundleOf("user_identifier" to PasscodeAuthType.FX_PAYMENT)
        val navOptions = navOptions {
            // launchSingleTop keeps a second passcode screen from being stacked when one is
            // already on top.
            launchSingleTop = true
            // enter and exit animate forward navigation, and popEnter and popExit animate going
            // back.
            anim {
                enter = R.anim.new_flow_enter
                exit = R.anim.new_flow_exit
                popEnter = R.anim.new_flow_pop_enter
                popExit = R.anim.new_flow_pop_exit
            }
        }

        // Throws IllegalStateException if the fragment is not hosted in a navigation host.
        val navController = NavHostFragment.findNavController(fragment)

        navController.navigate(R.id.feature_passcode_graph, args, navOptions)
    }
}
