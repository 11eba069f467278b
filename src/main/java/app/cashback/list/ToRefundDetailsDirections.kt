/*
 * Same shape as ToDetailsDirections but targets R.id.toRefundDetails; arguments is rebuilt on
 * every read as a Bundle with transactionRefNo under that exact key.
 */
package app.cashback.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToRefundDetailsDirections(val transactionRefNo: String) : NavDirections {
    override val arguments: Bundle get() {
        val args = Bundle()
        args.putString("transactionRefNo", transactionRefNo)
        return args
    }

    override val actionId: Int get() = R.id.toRefundDetails

    override fun toString() = "ToRefundDetails(transactionRefNo=$transactionRefNo)"
}
