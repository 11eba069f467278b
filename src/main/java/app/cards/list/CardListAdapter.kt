/*
 * Lists account cards in a RecyclerView, mapping each CardListItem to either a card row bound
 * through a reusable CardRowState or an add-card footer bound only to the callbacks view model.
 */
package app.cards.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import accounttype.AccountType
import app.databinding6.CardFrontBaseBinding
import app.databinding6.EmptyCardBindingBase as CardEmptyAddItemFooterBinding
import h20.CardsLandingViewModel
import app.ui.util.dpToPx
import util2.isPrimary
import tech.prirelix.global.R

class CardListAdapter(private val callbacks: CardsLandingViewModel) :
    ListAdapter<CardListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CardListItem>() {
        override fun areItemsTheSame(oldItem: CardListItem, newItem: CardListItem): Boolean {
            // Items count as the same entry when their account ids match, so DiffUtil reports an
            // account's row as changed or moved rather than removed and reinserted.
            return oldItem.card.account.id == newItem.card.account.id
        }

        /**
         * CardItem and AddCardItem are plain classes with no equals override, so this compares
         * identity and any freshly built item is reported as changed and rebound.
         */
        override fun areContentsTheSame(oldItem: CardListItem, newItem: CardListItem): Boolean =
            oldItem == newItem
    }) {

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class; the numbers returned here must match the
        // branches in onCreateViewHolder, which throws on any other value.
        return when (getItem(position)) {
            is CardListItem.CardItem -> 7002
            is CardListItem.AddCardItem -> 7001
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            val card = getItem(position).card

            // The holder keeps one CardRowState for its whole life, so every field must be
            // assigned on each bind or a recycled row would show the previous account's values.
            holder.state.let { row ->
                val context = holder.binding.root.context

                row.currency = card.account.balance.currency.displayName
                // Only AccountType.PRIMARY gets a label; every other type sets it back to null.
                row.primaryLabel = when (card.account.accountType) {
                    AccountType.PRIMARY -> context.getString(R.string.card_label_primaryAccount)
                    else -> null
                }

                // These fields are filled only for primary accounts and cleared for other
                // accounts.
                if (card.account.isPrimary()) {
                    row.cardName = card.account.userName
                    // Example: two cards give 20dp converted to pixels, one card gives 0, and an
                    // empty list also gives 20dp because the check is size != 1.
                    row.cardCount = when {
                        card.cards.size != 1 -> 20.dpToPx()
                        else -> 0
                    }
                    // firstOrNull and getOrNull return null when the account has fewer cards, so a
                    // one-card account ends up with secondCard null.
                    row.firstCard = card.cards.firstOrNull()
                    row.secondCard = card.cards.getOrNull(1)
                } else {
                    row.cardName = ""
                    row.cardCount = 0
                    row.firstCard = null
                    row.secondCard = null
                }
            }
            holder.binding.viewModel = holder.state
            holder.binding.frontViewModel = holder.callbacks
            // Applies the new variables now instead of on the next frame, so a recycled view does
            // not briefly show old data.
            holder.binding.executePendingBindings()
        } else if (holder is AddCardFooterViewHolder) {
            holder.binding.viewModel = holder.callbacks
            holder.binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            7002 -> {
                val binding = CardFrontBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CardViewHolder(binding, callbacks)
            }
            7001 -> {
                val binding = CardEmptyAddItemFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                AddCardFooterViewHolder(binding, callbacks)
            }
            else -> throw IllegalStateException("ViewHolder type not supported")
        }
    }

    class CardViewHolder(
        val binding: CardFrontBaseBinding,
        val callbacks: CardsLandingViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val state = CardRowState()
    }

    class AddCardFooterViewHolder(
        val binding: CardEmptyAddItemFooterBinding,
        val callbacks: CardsLandingViewModel
    ) :
        RecyclerView.ViewHolder(binding.root)
}
