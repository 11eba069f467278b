package transactiondetails

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the transaction details screen (map version).
 */
data class TransactionDetailsV2Args(
    val transactionId: String,
    val accountId: String
) : NavArgs
