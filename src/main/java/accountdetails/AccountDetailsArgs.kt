package accountdetails

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the account details screen.
 */
data class AccountDetailsArgs(
    val accountId: String
) : NavArgs
