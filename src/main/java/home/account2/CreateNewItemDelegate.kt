package home.account2

import app.ui.binding.TextItemBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object CreateNewItemDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<AccountListItem.CreateNewItem, TextItemBinding>, Unit> {

    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<AccountListItem.CreateNewItem, TextItemBinding>) {
        // Runs on every bind, so a reused holder gets the current item as viewModel.
        p1.bind {
            p1.binding.run {
                setViewModel(p1.item)
            }
        }
    }
}
