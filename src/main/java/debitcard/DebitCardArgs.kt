package debitcard

import androidx.navigation.NavArgs

/**
 * The argument of the debit card screen: the account whose currency the new card is saved in.
 */
data class DebitCardArgs(
    val accountId: String
) : NavArgs
