package transactiondetails

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the transaction details screen.
 */
data class TransactionDetailsArgs(
    val transactionId: String,
    val accountId: String
) : NavArgs
