package home.account2

import app.ui.binding.CardActionBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object AccountItemDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<AccountListItem.AccountItem, CardActionBinding>, Unit> {

    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<AccountListItem.AccountItem, CardActionBinding>) {
        // Runs on every bind, so a reused holder always shows the current item.
        p1.bind {
            p1.binding.run {
                setItem(p1.item)
            }
        }
    }
}
