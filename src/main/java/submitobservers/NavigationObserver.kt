package submitobservers

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.selraVel.pay.PayContactSubmitFragment

/**
 * Source 5: the payment is confirmed with the passcode. The passcode screen answers with the
 * user's identity under "auth_identity" on this screen's back stack entry.
 */
class NavigationObserver(
    private val fragment: PayContactSubmitFragment,
    private val sourceId: Int,
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        if (sourceId != 5) return
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to PasscodeAuthType.FX_PAYMENT),
            navOptions {
                launchSingleTop = true
            }
        )
    }
}
