package labels

import androidx.annotation.StringRes
import carddesign.CardTitleResolver
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/** Title of the plan. */
@StringRes
fun MembershipPlanType.resolve(): Int = CardTitleResolver.resolve(this)

/** Title of the plan the design belongs to; a design of no plan has an empty title. */
@StringRes
fun CardDesign.resolve(): Int = membershipPlan?.resolve() ?: R.string.general_label_empty
