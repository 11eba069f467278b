/*
 * Callable that wraps a bank id in a ToBankAuthAction and passes it to the fragment's
 * navigateSafely, so the id travels as a navigation argument.
 */
package bankaccount.provider.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.topUp.bankAccount.provider.BankProvidersFragment

class BankAuthNavigator(
  private val fragment: BankProvidersFragment
) : (String) -> Unit {
  override fun invoke(bankId: String) {
    fragment.navigateSafely(ToBankAuthAction(bankId))
  }
}
