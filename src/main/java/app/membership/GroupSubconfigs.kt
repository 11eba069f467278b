/*
 * Pairs a selected code string with a list of membership sub-configurations.
 */
package app.membership

import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

data class GroupSubconfigs(
    val selectedCode: String,
    val subConfigs: List<MembershipSubConfig>
)
