/*
 * A function object that pushes each emitted sub-config list into the fragment's adapter, which
 * diffs it against the current list.
 */
package b70

import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.feature.membership.welneNia.m2m.WelneNiaM2MFragment

class LimitsListObserver(
    val fragment: WelneNiaM2MFragment
) : (List<MembershipSubConfig>) -> Unit {

    override fun invoke(configList: List<MembershipSubConfig>) {
        fragment.adapter.submitList(configList)
    }
}
