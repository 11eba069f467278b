package bankaccount.provider.ui

import tech.prirelix.global.feature.topUp.bankAccount.provider.BankProvidersFragment

class ProvidersListUpdater(
  private val fragment: BankProvidersFragment
) : (List<BankProvidersItem>) -> Unit {
  override fun invoke(p1: List<BankProvidersItem>) {
    fragment.adapter.items = p1
    // Redraws the whole list, since no diff between old and new items is computed.
    fragment.adapter.notifyDataSetChanged()
  }
}
