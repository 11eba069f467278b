/*
 * List adapter for bank provider rows: its single delegate inflates an AvatarItemBinding per row,
 * accepts only BankProvidersItem entries, and binds through ProviderAdapterBinder, which routes
 * row clicks back to onItemClick.
 */
package bankaccount.provider.ui

import adapter.AdapterBase
import adapter.delegate.InflaterDelegate

class BankProvidersAdapter(val onItemClick: (BankProvidersItem) -> Unit) : AdapterBase<List<BankProvidersItem>>() {
    init {
        delegatesManager.addDelegate(
            InflaterDelegate(
                BankProvidersItemInflater,
                ProviderItemPredicate,
                ProviderAdapterBinder(this),
                LayoutInflaterFactory
            )
        )
    }
}
