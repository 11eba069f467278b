/*
 * Holds header text, icon and background for one plan row; the adapter sets these values on bind,
 * and the layout reads them.
 */
package app.plan.customize

import android.content.Context
import android.graphics.drawable.Drawable
import format.AmountFormatter

/**
 * UI state for a plan item
 */
class PlanItemState(
    val context: Context,
    val amountFormatter: AmountFormatter,
) {
    var title: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
    var background: Drawable? = null
}
