/*
 * Carries a DocType step and an optional plan order, defaulting null.
 */
package app.model2

import app.applicant.form.DocType
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class OrderNavigationData(
    val step: DocType,
    val order: MembershipPlanOrder? = null
)
