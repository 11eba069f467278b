/*
 * Mutable display values for one v2 transaction row, refilled by the adapter on each bind and
 * passed to the binding through setItem. The white colours and false hasNoAvatar hold only until
 * the first bind.
 */
package transactions.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import format.AmountFormatter

class TransactionV2State(
    val context: Context,
    val formatter: AmountFormatter
) {

    var amountText: String? = null
    var amountColor: Int? = null
    var icon: Drawable? = null
    var title: String? = null
    var subtitle: String? = null
    var avatarUri: Uri? = null
    var avatarPlaceholder: Drawable? = null

    var hasNoAvatar: Boolean = false
    var textColor: Int = Color.WHITE
    var backgroundColor: Int = Color.WHITE
}
