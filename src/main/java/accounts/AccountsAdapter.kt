/*
 * Fills the account picker. Each bind wraps the account in an AccountItem and hands it to the row
 * binding. The item's title is the currency's display name, its subtitle is the IBAN, its value is
 * the formatted balance or null, and its icon is the currency icon. Rows are matched by account id
 * and compared by Account's equals.
 */
package accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.icons.getCurrencyIcon
import bindings.ItemBinding
import format.AmountFormatter
import java.util.Locale
import models.Account
import tech.prirelix.global.R

/**
 * The rows of the account picker: currency name, IBAN and, when [doShowBalance], the balance.
 */
class AccountsAdapter(
    private val viewModel: AccountsViewModel,
    private val helper: AmountFormatter,
    private val doShowBalance: Boolean,
) : ListAdapter<Account, AccountsAdapter.AccountViewHolder>(AccountDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.account_picker_accounts_item, parent, false)
    )

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = getItem(position)
        val currency = account.balance.currency
        // A fresh AccountItem is built on every bind, so the row's model always holds the account
        // at this position. When doShowBalance is false the value is null and no amount is
        // formatted.
        holder.binding.setModel(
            AccountItem(
                viewModel,
                account,
                currency.getDisplayName(Locale.getDefault()),
                account.iban,
                if (doShowBalance) helper.formatAmount(account.balance) else null,
                currency.getCurrencyIcon(),
            )
        )
        holder.binding.executePendingBindings()
    }

    class AccountViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

    class AccountDiffCallback : DiffUtil.ItemCallback<Account>() {
        /**
         * An account whose id stays keeps its row across lists; whether the row is rebound then
         * depends on the equals check below.
         */
        override fun areItemsTheSame(oldItem: Account, newItem: Account) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Account, newItem: Account) = oldItem == newItem
    }
}
