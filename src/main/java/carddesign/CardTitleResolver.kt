package carddesign

import androidx.annotation.StringRes
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * Title of the plan a card belongs to, the same titles the card details screen shows.
 */
object CardTitleResolver {

    @JvmStatic
    @StringRes
    fun resolve(planType: MembershipPlanType): Int = when (planType) {
        MembershipPlanType.GAMING -> R.string.card_label_planGaming
        MembershipPlanType.EVERY1 -> R.string.card_label_everyoneTitle
        MembershipPlanType.STUDENT -> R.string.card_label_planStudentPlus
        MembershipPlanType.M2M -> R.string.card_label_planMadeToMeasure
        MembershipPlanType.FOOTBALL -> R.string.card_label_planFootball
    }

    /**
     * Place of the plan in the plan list: the free plans first, then the paid plan and the
     * bolt-ons.
     */
    @JvmStatic
    fun sortKey(planType: MembershipPlanType): Int = when (planType) {
        MembershipPlanType.EVERY1 -> 0
        MembershipPlanType.STUDENT -> 1
        MembershipPlanType.M2M -> 2
        MembershipPlanType.FOOTBALL -> 3
        MembershipPlanType.GAMING -> 4
    }
}
