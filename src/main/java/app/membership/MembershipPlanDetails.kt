package app.membership

import enums.EnumUnboxing
import app.plantype.PlanTypeNames
import tech.prirelix.global.domain.entity.money.Amount

/**
 * [planType] holds an unboxed plan type; 0 stands for no type.
 */
data class MembershipPlanDetails(
    val membershipPlanCode: String,
    val planType: Int,
    val fee: Amount?,
    val subConfigs: List<SubConfig>?
) {
    /**
     * Same 31-multiplier chaining as a generated hashCode, but a nonzero planType goes through
     * EnumUnboxing and 0 adds nothing, like a null field.
     */
    override fun hashCode(): Int {
        val result = membershipPlanCode.hashCode() * 31
        val withType = (result + if (planType == 0) 0 else EnumUnboxing.hashCodeOf(planType)) * 31
        val withFee = (withType + (fee?.hashCode() ?: 0)) * 31
        return withFee + (subConfigs?.hashCode() ?: 0)
    }

    /**
     * Prints planType through PlanTypeNames rather than as its raw int.
     */
    override fun toString(): String {
        return "MembershipPlanDetails(membershipPlanCode=$membershipPlanCode, planType=${PlanTypeNames.typeName(planType)}, fee=$fee, subConfigs=$subConfigs)"
    }
}
