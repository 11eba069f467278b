/*
 * Event carrying a MembershipPlanType; two instances are equal when their types match.
 */
package events

import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class OpenMembershipEvent(
  val membershipType: MembershipPlanType
) : Event()
