/*
 * An event callback that ignores its Unit payload and navigates from the confirm-redeem dialog
 * into the passcode graph with a slide-style flow animation.
 */
package app.cashback.redeem

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.cashback.redeem.ConfirmRedeemDialogFragment

internal class NavigateToPasscode(private val fragment: ConfirmRedeemDialogFragment) : (Unit) -> Unit {
    override fun invoke(p: Unit) {
        val type = PasscodeAuthType.REDEEM_CASHBACK
        // The REDEEM_CASHBACK auth type is passed as the graph argument under the user_identifier
        // key.
        fragment.findNavController().navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to type),
            navOptions {
                // If the destination is already on top of the back stack, it is reused rather than
                // stacked a second time.
                launchSingleTop = true
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            }
        )
    }
}
