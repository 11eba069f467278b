/*
 * Moves from the manage-request sheet into the passcode navigation graph. It passes
 * PasscodeAuthType.FX_PAYMENT under the user_identifier key and applies the shared new-flow
 * transition animations.
 */
package fenberen.request.manage

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.fenberen.request.manage.ManageRequestSheetFragment

class PasscodeNavigationAction(private val fragment: ManageRequestSheetFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to PasscodeAuthType.FX_PAYMENT),
            navOptions {
                // launchSingleTop keeps a second copy of the passcode destination off the back
                // stack when one is already on top.
                launchSingleTop = true
                // The same four new-flow animations cover forward entry and the pop back to the
                // sheet.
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
