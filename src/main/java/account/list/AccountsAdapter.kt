/*
 * Shows a list of accounts, each paired with its cards, as RecyclerView rows. onCreateViewHolder
 * inflates the row layout and gives each holder its own AccountItemState. onBindViewHolder refills
 * that state from the item, makes it the binding's model, wires both click targets to the listener
 * and applies the binding at once. DiffCallback matches rows by account id and redraws a row when
 * the old and new items are not equal.
 */
package account.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.card.AccountCards
import app.icons.getCurrencyIcon
import androidx.databinding.DataBindingUtil
import app.ui.binding7.PromoCardLayoutBinding as AccountAccountItemBinding
import app.ui.util.getThemeString
import app.ui.util.TextFormatter.normalizeWords
import format.AmountFormatter
import tech.prirelix.global.R
import accounttype.AccountType
import util2.isPrimary

class AccountsAdapter(
    val theme: Resources.Theme,
    val formatter: AmountFormatter,
    val listener: AccountActionListener
) : ListAdapter<AccountCards, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AccountViewHolder rows are filled; any other holder is left as it is.
        if (holder is AccountViewHolder) {
            val account = getItem(position)
            holder.state.apply {
                // Only accountType PRIMARY gets the primary label; every other type gets the
                // additional-account label.
                label = theme.getThemeString(
                    when (account.account.accountType) {
                        AccountType.PRIMARY -> R.string.card_label_primaryAccount
                        else -> R.string.accounts_label_additionalAccount
                    }
                )

                currencyName = normalizeWords(account.account.balance.currency.displayName)
                icon = theme.getDrawable(account.account.balance.currency.getCurrencyIcon())
                amount = formatter.formatAmount(account.account.balance)

                // A primary account without cards only rounds its top corners
                val isPrimary = account.account.isPrimary() && account.cards.isNullOrEmpty()
                // For example, a primary account with two cards gives false and the fully rounded
                // background, while one with null or empty cards gives true and the top-rounded
                // one.
                primary = isPrimary
                background = if (isPrimary) {
                    theme.getDrawable(R.drawable.bg_ripple_rounded_top_12_sf_v)
                } else {
                    theme.getDrawable(R.drawable.bg_ripple_rounded_12_sf_v)
                }
            }

            // The state is set after every field is filled, so the binding reads finished values.
            holder.binding.setModel(holder.state)

            // Listeners are set again on every bind, so a recycled row reports the item it now
            // shows, not the earlier one.
            holder.binding.containerCl.setOnClickListener { holder.listener.onAccountClick(account.account) }
            holder.binding.promoCl.setOnClickListener {
                holder.listener.onAddAccount()
            }
            // Applies the bound values now instead of on the next frame, so a recycled row never
            // shows old values briefly.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AccountAccountItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.account_account_item,
            parent,
            false
        )
        return AccountViewHolder(
            binding,
            theme,
            formatter,
            listener
        )
    }

    class AccountViewHolder(
        val binding: AccountAccountItemBinding,
        theme: Resources.Theme,
        formatter: AmountFormatter,
        val listener: AccountActionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * There is one state object per holder, and each bind overwrites it.
         */
        val state = AccountItemState(theme, formatter)
    }

    class DiffCallback : DiffUtil.ItemCallback<AccountCards>() {
        override fun areItemsTheSame(oldItem: AccountCards, newItem: AccountCards): Boolean {
            // Rows with the same account id count as the same item even if the balance changed;
            // areContentsTheSame then decides whether to redraw.
            return oldItem.account.accountId == newItem.account.accountId
        }

        override fun areContentsTheSame(oldItem: AccountCards, newItem: AccountCards): Boolean {
            // Depends on how AccountCards defines equals.
            return oldItem == newItem
        }
    }
}
