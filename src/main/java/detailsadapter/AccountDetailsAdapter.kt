package detailsadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import accountdetails.ui.AccountDetailsViewModel
import app.card.Card
import app.ui.binding7.CardFrontBinding
import tech.prirelix.global.R

/**
 * The cards of the account on the account details screen. A tap on a card asks the view model to
 * open that card's details.
 */
class AccountDetailsAdapter(
    private val viewModel: AccountDetailsViewModel,
) : ListAdapter<Card, AccountDetailsAdapter.CardViewHolder>(CardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.account_deatils_card_item, parent, false)
    )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = getItem(position)
        // The item's binding shows the card's design and its last four digits.
        holder.binding.setCardModel(card)
        // Locked and frozen cards get the same frozen look.
        holder.binding.cardFrontView.setCardFrozen(card.isLocked() || card.isFrozen())
        holder.binding.cardFrontView.setOnClickListener { viewModel.cardDetailsEvent.value = card }
        holder.binding.executePendingBindings()
    }

    class CardViewHolder(val binding: CardFrontBinding) : RecyclerView.ViewHolder(binding.root)

    class CardDiffCallback : DiffUtil.ItemCallback<Card>() {
        override fun areItemsTheSame(oldItem: Card, newItem: Card) = oldItem.cardId == newItem.cardId

        override fun areContentsTheSame(oldItem: Card, newItem: Card) = oldItem == newItem
    }
}
