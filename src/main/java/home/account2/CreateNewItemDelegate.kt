/*
 * Binding block for the create-new row. Each time a holder is bound, it passes the holder's
 * CreateNewItem to the text binding through setViewModel.
 */
package home.account2

import app.ui.binding.TextItemBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object CreateNewItemDelegate :
    Function1<AdapterDelegateViewBindingViewHolder<AccountListItem.CreateNewItem, TextItemBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AccountListItem.CreateNewItem, TextItemBinding>) {
        holder.bind {
            holder.binding.run {
                setViewModel(holder.item)
            }
        }
    }
}
