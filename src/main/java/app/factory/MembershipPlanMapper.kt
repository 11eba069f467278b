/*
 * Maps the five listed membership plan types to short plan codes and back. The reverse lookup
 * accepts only those exact codes.
 */
package app.factory

import tech.prirelix.global.domain.type.plan.MembershipPlanType

class MembershipPlanMapper {
    fun toPlanCode(type: MembershipPlanType) = when (type) {
        MembershipPlanType.EVERY1 -> "MEM01"
        MembershipPlanType.M2M -> "MEM02"
        MembershipPlanType.STUDENT -> "BLT01"
        MembershipPlanType.FOOTBALL -> "BLT02"
        MembershipPlanType.GAMING -> "BLT03"
        else -> ""
    }

    /**
     * Any other code, including a different letter case, reaches error(), which throws
     * IllegalStateException.
     */
    fun fromPlanCode(planCode: String) = when (planCode) {
        "MEM01" -> MembershipPlanType.EVERY1
        "MEM02" -> MembershipPlanType.M2M
        "BLT01" -> MembershipPlanType.STUDENT
        "BLT02" -> MembershipPlanType.FOOTBALL
        "BLT03" -> MembershipPlanType.GAMING
        else -> error("Unknown plan")
    }
}
