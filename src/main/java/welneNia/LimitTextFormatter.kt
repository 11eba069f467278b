/*
 * Builds the display text for a limit's extra charge. It takes a label resource from the limit's
 * code, then fills it with the absolute fee, with the percentage, or with both joined by " + ".
 * When neither charge is set it returns an empty string.
 */
package welneNia

import android.content.Context
import membership.billing.FeesAndLimits
import mirelix.getWithdrawalLabel
import mirelix.parseLimitValue
import format.AmountFormatter
import tech.prirelix.global.R

class LimitTextFormatter {
    var label: String? = null
    var description: String? = null
    var limitValue: Int? = null
    var isEnabled: Boolean? = null
    var minValue: Int? = null
    var maxValue: Int? = null

    fun formatAmountLabel(
        feesAndLimits: FeesAndLimits,
        context: Context,
        amountFormatter: AmountFormatter,
    ): String {
        // The !! throws when the code does not parse to a known limit type. WelneNiaViewModel
        // removes such limits from its list before publishing them.
        val limitType = feesAndLimits.code.parseLimitValue()!!
        val extraFee = feesAndLimits.extraAbsoluteCharge
        val extraFeePercent = feesAndLimits.extraPercentageCharge
        return when {
            // With both charges set, the same label resource is filled twice, once with the
            // formatted amount and once with the percent text, and the two strings are joined.
            extraFee != null && extraFeePercent != null -> {
                context.getString(
                    limitType.getWithdrawalLabel(),
                    amountFormatter.formatAmount(amount = extraFee),
                ) + " + " + context.getString(
                    limitType.getWithdrawalLabel(),
                    context.getString(
                        R.string.general_amount_percent,
                        extraFeePercent,
                    ),
                )
            }

            extraFee != null -> {
                context.getString(
                    limitType.getWithdrawalLabel(),
                    amountFormatter.formatAmount(amount = extraFee),
                )
            }

            extraFeePercent != null -> {
                context.getString(
                    limitType.getWithdrawalLabel(),
                    context.getString(
                        R.string.general_amount_percent,
                        extraFeePercent,
                    ),
                )
            }

            else -> {
                ""
            }
        }
    }
}
