package home.account

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import app.sheet.SupportItemClickListener
import app.ui.binding.ItemTextBinding
import format.AmountFormatter
import models.Account
import tech.prirelix.global.R

/**
 * The home account adapter is responsible for holding the logic required for taking bank account and transforming it into
 * view holder
 */
class AccountAdapter(
    var presenter: HomeViewModel,
    val resources: Resources,
    val formatter: AmountFormatter
) : ListAdapter<Account, AccountAdapter.AccountViewHolder>(AccountAdapter.AccountDiffCallback()) {

    /**
     * Binds the item at [position] to the given [holder]
     */
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // One account per row; the holder also gets the presenter to route clicks.
        with(getItem(position)) {
            holder.bind(this, presenter)
        }
    }

    /**
     * Inflates the item layout into [parent] and returns a holder for it
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ItemTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.home_account_vp_item,
            parent,
            false,
            null
        )
        return AccountViewHolder(binding, formatter, resources)
    }

    /**
     * The class is responsible for holding the logic required for inflating a specific layout and layout class
     * holder with the source of the data.
     *
     * @param binding that represents [ItemTextBinding] for the layout
     * @param formatter represents [AmountFormatter] to format amount
     * @param resources used to resolve the labels of the item
     */
    class AccountViewHolder(
        val binding: ItemTextBinding,
        formatter: AmountFormatter,
        val resources: Resources
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One labels object per holder, rewritten on every bind instead of allocated per account.
         */
        val labels = AccountLabels(formatter)

        /**
         * Performs binding of a [currentItem] with a [presenter]
         */
        fun bind(currentItem: Account, presenter: HomeViewModel) {
            // Bind variables by model and resource files
            labels.bind(currentItem, resources)

            // Set item and help with UI interaction
            binding.setItem(labels)

            // Set click listener on the title
            binding.titleView.setOnClickListener(
                SupportItemClickListener(
                    presenter,
                    currentItem,
                    1
                )
            )

            // Execute binding
            binding.executePendingBindings()
        }
    }

    /**
     * The class is responsible for holding the logic that defines the behavior when comparing and updating
     * items of the list
     */
    class AccountDiffCallback : DiffUtil.ItemCallback<Account>() {

        /**
         * Returns equality status between [oldItem], [newItem] by their [accountId]
         */
        override fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean {
            // Identity is the accountId alone; an account whose balance changes is still the same
            // row and is updated in place.
            return oldItem.accountId == newItem.accountId
        }

        /**
         * Returns a status about the contents compares between [oldItem], [newItem]
         */
        override fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean {
            // Relies on Account's equals; a false result rebinds the row.
            return oldItem == newItem
        }
    }
}
