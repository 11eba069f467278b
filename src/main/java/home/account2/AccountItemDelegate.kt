/*
 * Binding block for account rows. Each time a holder is bound, it passes the holder's current
 * AccountItem to the card binding through setItem.
 */
package home.account2

import app.ui.binding.CardActionBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object AccountItemDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<AccountListItem.AccountItem, CardActionBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AccountListItem.AccountItem, CardActionBinding>) {
        holder.bind {
            holder.binding.run {
                setItem(holder.item)
            }
        }
    }
}
