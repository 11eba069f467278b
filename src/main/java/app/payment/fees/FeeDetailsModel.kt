/*
 * A single label and amount row. isHighlighted chooses between two text styles and two color
 * attributes, and highlighted rows use colorOnSurface.
 */
package app.payment.fees

import tech.prirelix.global.R

data class FeeDetailsModel(
    val label: String,
    val amount: String,
    val isHighlighted: Boolean = false
) {

    val textAppearance: Int
        get() = when (isHighlighted) {
            true -> R.style.TextAppearanceD_Caption1_2
            false -> R.style.TextAppearanceD_Caption1_1
        }

    val textColorAttr: Int
        get() = when (isHighlighted) {
            true -> com.ixrerex.dv.R.attr.colorOnSurface
            false -> R.attr.colorOnSurface2
        }
}
