/*
 * For each emitted sub-config, navigates from the limit fragment to the apply-limit destination
 * through navigateSafely, passing that sub-config in ToApplyLimit.
 */
package membership.limits

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.feature.membership.welneNia.limits.CustomizeLimitFragment

class ShowConfigObserver(
    private val fragment: CustomizeLimitFragment
) : (MembershipSubConfig) -> Unit {
    override fun invoke(subConfig: MembershipSubConfig) {
        fragment.navigateSafely(ToApplyLimit(subConfig))
    }
}
