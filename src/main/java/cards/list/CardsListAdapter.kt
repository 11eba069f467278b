/*
 * Shows a list of Card items in a RecyclerView and diffs each new list against the old one, so
 * only changed rows are rebound. Each row inflates its own data binding and owns an ItemHolder
 * that wraps the card it currently shows. The PanelViewModel passed to the adapter is handed to
 * every row as its page-level binding variable.
 */
package cards.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.card.Card
import app.cardaccounts.PanelViewModel
import app.databinding6.CardCardsListItemBinding

class CardsListAdapter(private val listener: PanelViewModel) :
    ListAdapter<Card, CardsListAdapter.CardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
        /**
         * Rows count as the same item when cardId matches, so a card whose other fields change is
         * rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
            return oldItem.cardId == newItem.cardId
        }

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
            // Uses Card's equals, so whatever that compares decides whether a matched row is
            // rebound.
            return oldItem == newItem
        }
    }) {

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemHolder.item = item
        holder.binding.sheetViewModel = holder.itemHolder
        holder.binding.pageViewModel = holder.listener
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous card.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = CardCardsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding, listener)
    }

    class CardViewHolder(
        val binding: CardCardsListItemBinding,
        val listener: PanelViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One holder per ViewHolder; every bind overwrites its item, so it always reflects the
         * row's current position.
         */
        val itemHolder = ItemHolder()
    }
}
