/*
 * Callback that opens the passcode feature graph from the settings fragment in CHANGE_PASSCODE
 * mode. It uses single-top launch and the new-flow animations for enter, exit, pop-enter and
 * pop-exit.
 */
package feature.settings

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.settings.SettingsFragment

class NavToChangePasscode(
    private val fragment: SettingsFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) =
        PasscodeAuthType.CHANGE_PASSCODE.let {
            // The auth type is passed in the bundle under the key user_identifier. Single-top
            // means a repeat call while the graph is already on top does not stack a second copy.
            NavHostFragment.findNavController(fragment)
                .navigate(
                    R.id.feature_passcode_graph,
                    bundleOf(
                        "user_identifier" to it
                    ),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setEnterAnim(R.anim.new_flow_enter)
                        .setExitAnim(R.anim.new_flow_exit)
                        .setPopEnterAnim(R.anim.new_flow_pop_enter)
                        .setPopExitAnim(R.anim.new_flow_pop_exit)
                        .build()
                )
        }
}
