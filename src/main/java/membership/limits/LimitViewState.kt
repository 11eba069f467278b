/*
 * Mutable holder for one limit row's display fields, all unset or false until assigned.
 */
package membership.limits

import android.graphics.drawable.Drawable
import format.AmountFormatter

class LimitViewState(val formatter: AmountFormatter) {

    var iconResId: Int? = null
    var icon: Drawable? = null
    var selected: Boolean = false
    var title: String? = null
    var subtitle: String? = null
    var price: String? = null
}
