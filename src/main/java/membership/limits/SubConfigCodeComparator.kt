/*
 * Orders sub-configs ascending by their code string, so "10" sorts before "9".
 */
package membership.limits

import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class SubConfigCodeComparator : Comparator<MembershipSubConfig> {
    override fun compare(subConfig: MembershipSubConfig, next: MembershipSubConfig): Int {
        return compareValues(subConfig.code, next.code)
    }
}
