package transfer

import androidx.navigation.NavArgs

/**
 * The argument of the manual bank transfer screen: the account whose details it shows.
 */
data class ManualBankTransferArgs(
    val accountId: String
) : NavArgs
