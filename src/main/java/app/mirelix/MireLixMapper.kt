/*
 * Maps each limit type of a plan to drawable and string resource IDs and turns raw values into
 * those types. The when expressions name all seven enum constants with no else branch. Adding a
 * constant therefore stops compilation until each mapping covers it.
 */
package app.mirelix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.plan.PlanValueParser
import tech.prirelix.global.R

/** Icon, label and unit of each limit type of a plan's fees and limits. */
object MireLixMapper {

@DrawableRes
fun getDrawableForLimit(limitType: PlanValueParser): Int = when (limitType) {
    PlanValueParser.TPC -> R.drawable.card_ic_limits_tpc_on_sf
    PlanValueParser.CSI -> R.drawable.card_ic_limits_csi_on_sf
    PlanValueParser.FEX -> R.drawable.card_ic_limits_fex_on_sf
    PlanValueParser.SWI -> R.drawable.card_ic_limits_swi_on_sf
    PlanValueParser.SWE -> R.drawable.card_ic_limits_swe_on_sf
    PlanValueParser.WLE -> R.drawable.card_ic_limits_wle_on_sf
    PlanValueParser.WLI -> R.drawable.card_ic_limits_wli_on_sf
}

// Keeps only the letters of the value; returns null when they name no limit type
fun parseLimitValue(value: String): PlanValueParser? =
    try {
        // Matching is case-sensitive on the remaining letters. For example, "SWI-2" becomes "SWI"
        // and maps to SWI, while "swi" stays "swi" and throws. A value with no letters becomes an
        // empty string, which also throws, so both cases return null.
        PlanValueParser.valueOf(
            value.filter { it.isLetter() }
        )
    } catch (e: IllegalArgumentException) {
        null
    }

@StringRes
fun getLabelForLimit(limitType: PlanValueParser): Int = when (limitType) {
    PlanValueParser.TPC -> R.string.card_label_feesAndLimitsTPC
    PlanValueParser.CSI -> R.string.card_label_feesAndLimitsCSI
    PlanValueParser.FEX -> R.string.card_label_feesAndLimitsFEX
    PlanValueParser.SWI -> R.string.card_label_feesAndLimitsSWI
    PlanValueParser.SWE -> R.string.card_label_feesAndLimitsSWE
    PlanValueParser.WLE -> R.string.card_label_feesAndLimitsWLE
    PlanValueParser.WLI -> R.string.card_label_feesAndLimitsWLI
}

@StringRes
fun getWithdrawalLabel(limitType: PlanValueParser): Int = when (limitType) {
    // Several types share one unit label, so only three strings come back here, compared with
    // seven in getLabelForLimit.
    PlanValueParser.TPC,
    PlanValueParser.CSI,
    PlanValueParser.FEX -> R.string.membership_label_perTransaction
    PlanValueParser.SWI,
    PlanValueParser.SWE -> R.string.membership_label_perTransfer
    PlanValueParser.WLE,
    PlanValueParser.WLI -> R.string.membership_label_perWidthdrawal
}
}
