/*
 * UI item pairing a membership plan type with a label. Equality and hashing use both fields.
 */
package app.cardplan2

import tech.prirelix.global.domain.type.plan.MembershipPlanType

class PlanPromoUiModel(
    val type: MembershipPlanType,

    val label: PlanLabel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanPromoUiModel) return false
        if (type != other.type) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Uses the label's ordinal rather than its hashCode; equal labels share an ordinal, so
        // this stays consistent with equals.
        result = 31 * result + label.ordinal
        return result
    }

    override fun toString(): String {
        return "PlanPromoUIModel(type=$type, label=${label.name})"
    }


}
