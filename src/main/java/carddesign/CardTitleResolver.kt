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
}
