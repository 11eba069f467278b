/*
 * Mutable display values for one TransactionInfoHolder row; the adapter overwrites every field on
 * each bind and then sets the object on the binding.
 */
package transactions.list

import android.content.Context
import android.graphics.drawable.Drawable
import format.AmountFormatter

class TransactionInfoState(
    val context: Context,
    val formatter: AmountFormatter,
) {

    var labelColor: Int? = null
    var icon: Drawable? = null
    var splitBillIcon: Drawable? = null
    var subtitle: String? = null
    var amountDescription: String? = null
    var amountColor: Int? = null
    var amountText: String? = null
}
