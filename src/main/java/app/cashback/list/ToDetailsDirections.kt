/*
 * Navigation action for R.id.toDetails; each read of arguments builds a fresh Bundle holding
 * transactionRefNo under the key "transactionRefNo".
 */
package app.cashback.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToDetailsDirections(val transactionRefNo: String) : NavDirections {
    override val arguments: Bundle get() {
        val args = Bundle()
        args.putString("transactionRefNo", transactionRefNo)
        return args
    }
    override val actionId: Int get() = R.id.toDetails

    override fun toString() = "ToDetails(transactionRefNo=$transactionRefNo)"
}
