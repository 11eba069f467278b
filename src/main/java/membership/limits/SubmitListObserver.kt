/*
 * Passes each emitted sub-config list to the fragment's adapter through submitList.
 */
package membership.limits

import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.feature.membership.welneNia.limits.CustomizeLimitFragment

class SubmitListObserver(
    private val fragment: CustomizeLimitFragment
) : (List<MembershipSubConfig>) -> Unit {
    override fun invoke(list: List<MembershipSubConfig>) {
        fragment.adapterLazy.submitList(list)
    }
}
