package accounts

import app.account.result.AccountResult
import androidx.navigation.fragment.NavHostFragment
import models.Account
import tech.prirelix.global.feature.account.picker.AccountsFragment

/**
 * Returns the picked account, with the tag the picker was opened with, to the screen below under
 * "AccountsDialog.result.account", then closes the picker.
 */
class BalanceObserver(private val fragment: AccountsFragment) : (Account) -> Unit {
    override fun invoke(account: Account) {
        val navController = NavHostFragment.findNavController(fragment)
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "AccountsDialog.result.account",
            AccountResult(account, fragment.arguments?.getString("AccountsDialog.tag")),
        )
        navController.popBackStack()
    }
}
