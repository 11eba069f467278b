package accountinfo

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the bank details screen of an account.
 */
data class AccountBankDetailsArgs(
    val accountId: String
) : NavArgs
