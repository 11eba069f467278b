package app.cashback.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToDetailsDirections(val transactionRefNo: String) : NavDirections {
    override fun getArguments(): Bundle {
        val args = Bundle()
        // The key must match the argument name the details destination reads it under.
        args.putString("transactionRefNo", transactionRefNo)
        return args
    }
    override fun getActionId() = R.id.toDetails

    override fun toString() = "ToDetails(transactionRefNo=$transactionRefNo)"
}
