/*
 * Callback that opens the passcode feature graph from the settings fragment in ENABLE_BIOMETRIC
 * mode. It uses single-top launch and the same new-flow animations as the change-passcode route.
 */
package feature.settings

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.settings.SettingsFragment

class NavToEnableBiometric(
    private val fragment: SettingsFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) =
        PasscodeAuthType.ENABLE_BIOMETRIC.let {
            // The mode is passed under the bundle key user_identifier. Single-top keeps a repeated
            // call from pushing a second copy when the graph is already on top.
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
