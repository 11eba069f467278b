package app.plantype

import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * Names of plan types stored as int codes: 0 for none, otherwise the MembershipPlanType ordinal + 1.
 */
object PlanTypeNames {
    fun typeName(code: Int): String =
        if (code == 0) "null" else MembershipPlanType.entries[code - 1].name
}
