package b70

import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class LimitsListObserver(
    val fragment: WelneNiaM2MFragment
) : (List<MembershipSubConfig>) -> Unit {

    /**
     * Each emitted list replaces the adapter's list, diffed in the background by ListAdapter.
     */
    override fun invoke(configList: List<MembershipSubConfig>) {
        fragment.adapter.value.submitList(configList)
    }
}
