/*
 * Replaces the adapter's items, then redraws every row, which also refreshes the position-based
 * corner shapes.
 */
package bankaccount.provider.ui

import tech.prirelix.global.feature.topUp.bankAccount.provider.BankProvidersFragment

class ProvidersListUpdater(
  private val fragment: BankProvidersFragment
) : (List<BankProvidersItem>) -> Unit {
  override fun invoke(items: List<BankProvidersItem>) {
    fragment.adapter.items = items
    fragment.adapter.notifyDataSetChanged()
  }
}
