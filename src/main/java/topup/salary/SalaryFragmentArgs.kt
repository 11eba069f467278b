package topup.salary

import androidx.navigation.NavArgs

/**
 * The argument of the salary transfer screen: the account whose salary details it shows.
 */
data class SalaryFragmentArgs(
    val accountId: String
) : NavArgs
