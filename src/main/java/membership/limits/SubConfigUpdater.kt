/*
 * Derives the customization and limit-increase state of the details screen from the customer's
 * plans and the current limit. canCustomize comes from the limit's own status, or failing that
 * from the M2M plan's status. Each plan's subconfigs are then searched for one whose code contains
 * the limit code. A match fills the increase label, the increased amount and the monthly fee.
 */
package membership.limits

import android.content.res.Resources
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import membership.billing.CustomerPlan
import membership.billing.FeesAndLimits
import labels.resolve as resolveTitle
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.util.Currency

class SubConfigUpdater(private val viewModel: MembershipLimitDetailsViewModel) :
    (List<CustomerPlan>?, FeesAndLimits, Resources.Theme) -> Unit {

    override fun invoke(planItems: List<CustomerPlan>?, limit: FeesAndLimits, theme: Resources.Theme) {
        viewModel.run {

            // Reset on every call so that it reflects only the current plan list; the loop below
            // sets it to true.
            hasM2mPlan.setValue(false)

            if (limit.status?.ordinal == 2) {
                canCustomize.setValue(true)

            } else {
                (
                        (planItems?.firstOrNull { plan ->
                            plan.planType == MembershipPlanType.M2M
                        }?.status?.ordinal ?: 0) == 2).let {
                    canCustomize.setValue(it)
                }
            }
            // When later plans also have a matching subconfig, they overwrite the texts set by
            // earlier ones.
            planItems?.forEach { plan ->

                if (plan.planType == MembershipPlanType.M2M) {
                    hasM2mPlan.setValue(true)
                }

                // Matches by substring, so a limit code A1 matches a subconfig code A1X.
                plan.subconfigs?.firstOrNull { item ->
                  item.code.contains(limit.code)
                }?.let { custom ->

                    hasLimitIncrease.setValue(true)
                    limitTypeLabel.setValue(theme.getThemeString(plan.planType.resolveTitle()))

                    (
                        custom.limitInCount?.toString() ?: moneyFormatter.formatCurrencyRange(
                            custom.limitInEuro, Currency.getInstance("EUR")
                        )
                    ).apply {
                        limitIncreasedText.setValue(
                            theme.getFormattedThemeString(R.string.membership_label_limitIncreased, this)
                        )
                    }

                    // Without a fee, monthlyFeeText keeps whatever value it held before.
                    if(custom.feePerMonth!=null) {
                        moneyFormatter.formatAmountRange(
                            custom.feePerMonth!!)
                        .apply {
                            monthlyFeeText.setValue(
                                theme.getFormattedThemeString(R.string.membership_title_card, this)
                            )
                        }
                    }
                }
            }
        }
    }
}
