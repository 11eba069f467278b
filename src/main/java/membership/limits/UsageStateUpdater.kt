/*
 * Fills the display state of the limit details screen from one FeesAndLimits and the current
 * theme. The limit code is parsed into a limit type that selects the title, the icon and the fee
 * label. The usage and remaining texts prefer amounts over counts, and count-based labels are
 * chosen through PlanIndexHolder. maxLimit and usedCount form a numeric pair in which usedCount
 * never exceeds maxLimit.
 */
package membership.limits

import android.content.res.Resources
import app.mirelix.MireLixMapper
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import membership.billing.FeesAndLimits
import membership.billing.resolveCount
import tech.prirelix.global.R
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.text.NumberFormat
import java.util.Locale

class UsageStateUpdater(private val viewModel: MembershipLimitDetailsViewModel) :
    (Resources.Theme, FeesAndLimits) -> Unit {

    override fun invoke(theme: Resources.Theme, limit: FeesAndLimits) {
        val viewModel = this.viewModel
        // Throws NullPointerException when the code does not parse, so every limit reaching here
        // needs a code that MireLixMapper recognizes. The parsed type also picks the icon below.
        val limitType = MireLixMapper.parseLimitValue(limit.code)!!
        viewModel.titleState.setValue(theme.getThemeString(MireLixMapper.getLabelForLimit(limitType)))

        val usedAmount = limit.amountConsumption?.let {
            viewModel.moneyFormatter.formatAmountRange(it)
        }
        val limitAmount = limit.amountLimit?.let {
            viewModel.moneyFormatter.formatAmountRange(it)
        }
        val usedCount = limit.countConsumption?.toString()
        val limitCount = limit.countLimit?.toString()
        // An amount pair wins over a count pair. If neither pair has both its used and limit
        // values, the text is empty.
        viewModel.usageText.setValue(
            when {
                usedAmount != null && limitAmount != null ->
                    viewModel.formatUsageLabel(theme, R.string.membership_label_usedOutOf, usedAmount, limitAmount)

                usedCount != null && limitCount != null -> {
                    // The PlanIndexHolder index picks the wording. Ordinal 5 maps to 1 and gets
                    // the withdrawals label. An unset ordinal maps to 0 and an unparsed code to
                    // -1, and both take the generic label.
                    val idx = MireLixMapper.parseLimitValue(limit.code)
                        ?.let { MembershipLimitDetailsViewModel.PlanIndexHolder.planIndexMap[it.ordinal] } ?: -1

                    when (idx) {
                        1, 2 -> {
                            viewModel.formatUsageLabel(theme, R.string.membership_label_usedWithdrawalsOutOf, usedCount, limitCount)
                        }

                        3, 4 -> {
                            viewModel.formatUsageLabel(theme, R.string.membership_label_usedTransfersOutOf, usedCount, limitCount)
                        }

                        else -> viewModel.formatUsageLabel(theme, R.string.membership_label_usedOutOf, usedCount, limitCount)
                    }
                }

                else -> ""
            }
        )

        val feeType = MireLixMapper.parseLimitValue(limit.code)!!
        viewModel.feeText.setValue(
            (limit.extraAbsoluteCharge to limit.extraPercentageCharge).let { (amount, perc) ->
                when {
                    amount != null && perc != null -> {
                        val a = theme.getFormattedThemeString(
                            MireLixMapper.getWithdrawalLabel(feeType),
                            viewModel.moneyFormatter.formatAmountRange(amount)
                        )
                        val percStr = theme.getFormattedThemeString(
                            MireLixMapper.getWithdrawalLabel(feeType),
                            NumberFormat.getPercentInstance(Locale.getDefault()).apply {
                                minimumFractionDigits = 2
                                maximumFractionDigits = 2
                            }.format(BigDecimal(perc).divide(BigDecimal(100)))
                        )
                        "$a + $percStr"
                    }
                    amount != null -> {
                        val amt = viewModel.moneyFormatter.formatAmountRange(amount)
                        theme.getFormattedThemeString(MireLixMapper.getWithdrawalLabel(feeType), amt)
                    }
                    perc != null -> {
                        val label = MireLixMapper.getWithdrawalLabel(feeType)
                        // Uses the same two-decimal percent formatting as the combined case above.
                        val percentInstance = NumberFormat.getPercentInstance(Locale.getDefault())
                        percentInstance.minimumFractionDigits = 2
                        percentInstance.maximumFractionDigits = 2
                        theme.getFormattedThemeString(
                            label,
                            percentInstance.format(BigDecimal(perc).divide(BigDecimal(100)))
                        )
                    }
                    else -> ""
                }
            }
        )

        viewModel.iconResId.setValue(
            MireLixMapper.getDrawableForLimit(limitType)
        )
        viewModel.maxLimit.setValue(limit.resolveCount())
        // Takes the consumed count, or else the consumed amount truncated to Int. The result is
        // capped at resolveCount, and it is 0 when neither value exists. For example, 7.9 consumed
        // against a count of 10 gives 7.
        viewModel.usedCount.setValue(

            (limit.countConsumption
                ?: limit.amountConsumption?.value?.toInt())
                ?.coerceAtMost(
                    limit.resolveCount()
                ) ?: 0
        )

        viewModel.remainingAmountText.setValue(

            (limit.amountLimit to limit.countLimit).let { (amt, counts) ->

                when {

                    // The remaining amount is the limit minus consumption, floored at zero and
                    // formatted in the limit's own currency. A limit of 100 with 130 used shows 0.
                    amt != null -> {

                        (limit.amountConsumption?.value ?: ZERO).let { used ->

                            (amt.value.subtract(used)).coerceAtLeast(ZERO)
                        }.let {

                            viewModel.moneyFormatter.formatCurrencyRange(
                                it,
                                amt.currency
                            )
                        }
                    }

                    // Count fallback: 10 allowed with 3 used gives "7", and a missing consumption
                    // counts as 0.
                    counts != null -> {

                        (limit.countConsumption ?: 0).let { used ->

                            (counts - used).coerceAtLeast(0)
                        }.toString()

                    }
                    else -> ""
                }
            })

        // The label follows the same precedence as the remaining text. An amount limit always gets
        // the generic monthly label. A count limit gets the withdrawals or transactions wording
        // from its PlanIndexHolder group.
        viewModel.remainingLabel.setValue(

            (limit.amountLimit to limit.countLimit).let { (amt, counts) ->

                when {

                    amt != null -> {

                        theme.getThemeString(R.string.membership_label_remainingThisMonth)
                    }

                    counts != null -> {
                        val idx = MireLixMapper.parseLimitValue(limit.code)
                            ?.let { MembershipLimitDetailsViewModel.PlanIndexHolder.planIndexMap[it.ordinal] } ?: -1

                        when (idx) {

                            1, 2 -> {
                                theme.getThemeString(R.string.membership_label_withdrawalsRemainingThisMonth)
                            }

                            3, 4 -> {
                                theme.getThemeString(R.string.membership_label_transactionsRemainingThisMonth)
                            }

                            else -> {

                                theme.getThemeString(R.string.membership_label_remainingThisMonth)
                            }
                        }
                    }
                    else -> {

                        theme.getThemeString(R.string.membership_label_remainingThisMonth)
                    }
                }
            })
    }
}
