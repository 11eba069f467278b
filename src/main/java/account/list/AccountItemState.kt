/*
 * Mutable per-row view state. The adapter refills it on each bind and hands it to the row's data
 * binding as its model.
 */
package account.list

import android.content.res.Resources
import android.graphics.drawable.Drawable
import format.AmountFormatter

class AccountItemState(val theme: Resources.Theme, val formatter: AmountFormatter) {
    var label: String? = null
    var currencyName: String? = null
    var amount: String? = null
    var icon: Drawable? = null
    var background: Drawable? = null
    /**
     * Starts as false rather than null, and each bind overwrites it.
     */
    var primary: Boolean? = false
}
