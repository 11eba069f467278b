package accountclose

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the close account sheet.
 */
data class AccountCloseArgs(
    val accountId: String
) : NavArgs
