/*
 * Callable taking Unit that sends the providers fragment along the to_paymentMethod action, with
 * no navigation arguments.
 */
package bankaccount.provider.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.bankAccount.provider.BankProvidersFragment

class PaymentMethodNavigator(private val fragment: BankProvidersFragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_paymentMethod))
  }
}
