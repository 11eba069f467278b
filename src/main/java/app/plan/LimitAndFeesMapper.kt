/*
 * Maps a membership configuration to a fee-and-limit row. Its title comes from theme strings,
 * chosen by a zero price, a euro limit or a count limit.
 */
package app.plan

import android.content.res.Resources
import app.membership.SubConfig
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import format.AmountFormatter
import java.math.BigDecimal
import tech.prirelix.global.R

/** Titles and zero checks of a plan's fees and limits. */
object LimitAndFeesMapper {
/**
 * isZeroAmount parses this text as a BigDecimal, so its scale does not matter.
 */
private const val ZERO_AMOUNT = "0.00"

/** True when the amount equals the amount written in the text, whatever the scale: "0.00" and 0. */
fun isZeroAmount(zero: String, amount: BigDecimal): Boolean = BigDecimal(zero).compareTo(amount) == 0

/**
 * compareTo ignores scale: 0, 0.0 and 0.000 give true, and 0.01 gives false.
 */
fun isZeroAmount(amount: BigDecimal): Boolean =
    isZeroAmount(ZERO_AMOUNT, amount)

fun SubConfig.toLimitAndFeesBody(
    theme: Resources.Theme,
    amountFormat: AmountFormatter,
): LimitAndFeesBodyModel {
    // The order matters: a zero price wins even when limits are set, and a euro limit wins over a
    // count limit. A missing count is shown as 0.
    val title: String =
        when {
            isZeroAmount(price.value) -> theme.getThemeString(R.string.card_label_feesAndLimitsRegularPlan)

            limitInEuro != null -> theme.getFormattedThemeString(
                R.string.card_label_feesAndLimitsUpTo,
                amountFormat.formatAmountWithScale(limitInEuro),
            )

            else -> theme.getFormattedThemeString(R.string.card_label_feesAndLimitsUpToCharge, limitInCount ?: 0)
        }
    // Rows with a zero price start selected, and all other rows start unselected.
    return LimitAndFeesBodyModel(
        codeGroup = codeGroup,
        title = title,
        isSelected = isZeroAmount(price.value),
        fee = price,
        chargePercentage = chargePercentage,
        chargeFixed = chargeFixed,
        membershipPlanCode = membershipPlanCode,
        code = code,
        description = description,
        limitInCount = limitInCount,
        limitInEuro = limitInEuro,
    )
}
}
