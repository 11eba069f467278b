/*
 * Takes a MembershipSubConfig and launches a coroutine on the fragment's lifecycleScope. That
 * coroutine navigates to the top-up success screen with a ToTopupSuccessAction carrying the
 * config, and the work is tied to the fragment's lifecycle.
 */
package membership.topup

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.feature.membership.welneNia.topup.MembershipOrderTopupFragment

class ObserveSubConfigLambda(private val fragment: MembershipOrderTopupFragment) : (MembershipSubConfig) -> Unit {
    override fun invoke(v: MembershipSubConfig) {
        fragment.lifecycleScope.launch {
            fragment.navigateSafely(ToTopupSuccessAction(v))
        }
    }
}
