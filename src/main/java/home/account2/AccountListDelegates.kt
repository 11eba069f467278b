/*
 * Adapter for the account list with two kinds of row: AccountItem rows in a card layout and
 * CreateNewItem rows in a text layout. Each delegate is built from a binding inflater, a type
 * predicate, a layout inflater source and a bind block.
 */
package home.account2

import app.ui.binding.CardActionBinding
import app.ui.binding.TextItemBinding

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal class AccountListDelegates : ListDelegationAdapter<List<AccountListItem>>(
    adapterDelegateViewBinding<AccountListItem.AccountItem, AccountListItem, CardActionBinding>(
        viewBinding = AccountItemInflater,
        on = AccountItemPredicate,
        layoutInflater = AccountItemLayoutInflater,
        block = AccountItemDelegate,
    ),
    adapterDelegateViewBinding<AccountListItem.CreateNewItem, AccountListItem, TextItemBinding>(
        viewBinding = CreateNewItemInflater,
        on = CreateNewItemPredicate,
        layoutInflater = CreateNewItemLayoutInflater,
        block = CreateNewItemDelegate,
    ),
)
