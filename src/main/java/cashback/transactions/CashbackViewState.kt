/*
 * Mutable display values for one cashback row, which the adapter overwrites field by field on each
 * bind; the context and formatter are supplied once, when the holder is created.
 */
package cashback.transactions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import format.AmountFormatter

class CashbackViewState(
        val context: Context,
        val formatter: AmountFormatter
) {
    var title: String? = null
    var status: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
    var statusTextRes: Int? = null
    var titleColor: Int? = null
    var amountColor: Int? = null
    var iconUri: Uri? = null
}
