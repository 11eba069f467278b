/*
 * Feeds a RecyclerView with UiState items from the home view model and picks a layout for each
 * state. getItemViewType turns a state into a numeric type, onCreateViewHolder inflates the
 * data-binding layout for that number, and onBindViewHolder attaches click listeners that share
 * the view model. HomeItemDiffCallback tells ListAdapter which rows to keep or rebind when a new
 * list is submitted.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.state.UiState
import app.ui.binding.CardFrontBinding
import app.ui.binding.CardLayoutBinding
import app.ui.binding.HomeCardLoaderBinding
import app.ui.binding.HomeEmptyCardItemBinding
import app.ui.listeners.CardClickListener
import app.ui.listeners.PreviewClickListener
import cybelor.RetakeClickListener
import tech.prirelix.global.R

class HomeCardAdapter(private val viewModel : HomeViewModel) : ListAdapter<UiState, RecyclerView.ViewHolder>(HomeItemDiffCallback()) {

    /**
     * These codes must match the cases in onCreateViewHolder: Failure gives 6001 and a
     * CardViewHolder, Ready gives 6002 and an EmptyCardViewHolder, Loading gives 6003 and the
     * loader, and Empty gives 6004 and an OrderCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is UiState.Loading -> {
                6003
            }
            is UiState.Ready -> {
                6002
            }
            is UiState.Failure -> {
                6001
            }
            is UiState.Empty -> {
                6004
            }
            else -> error("item type not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CardViewHolder -> {
                // CardViewHolder is created only for type 6001, which only Failure items get, so
                // the cast holds; the Failure's cause is the card that drives the view.
                getItem(position)?.let {
                    (it as UiState.Failure).cause.let { card ->
                        holder.binding.cardView.setOnClickListener(CardClickListener(viewModel, card, 2))
                        holder.binding.cardView.setCardAppearance(card.designType)
                        // The card is drawn as frozen when either isLocked or isFrozen is true.
                        holder.binding.cardView.setCardFrozen(card.isLocked() || card.isFrozen())
                        // Applies the pending binding changes now, so the row is laid out with its
                        // final content.
                        holder.binding.executePendingBindings()
                    }
                }
            }
            is EmptyCardViewHolder -> {
                holder.binding.emptyCardView.setOnClickListener(PreviewClickListener(viewModel, 13))
            }
            is OrderCardViewHolder -> {
                holder.binding.rootLayout.setOnClickListener(RetakeClickListener(viewModel, 11))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        6001 -> {
            CardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_card_item, parent, false, null))
        }
        6002 -> {
            EmptyCardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_empty_card_item, parent, false, null))
        }
        6003 -> {
            LoaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_card_loader, parent, false, null))
        }
        6004 -> {
            OrderCardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_order_card_item, parent, false, null))
        }
        else -> error("Viewholder type not supported")
    }

    /**
     * Loader rows keep no binding reference, so onBindViewHolder has nothing to bind for them.
     */
    class LoaderViewHolder(binding : HomeCardLoaderBinding) : RecyclerView.ViewHolder(binding.root)
    class CardViewHolder(val binding: CardFrontBinding) : RecyclerView.ViewHolder(binding.root)
    class OrderCardViewHolder(val binding: CardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    class EmptyCardViewHolder(val binding: HomeEmptyCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    class HomeItemDiffCallback : DiffUtil.ItemCallback<UiState>() {
        /**
         * Failure items are the same row when their causes share a cardId.
         */
        override fun areItemsTheSame(oldItem: UiState, newItem: UiState) =
            if(oldItem is UiState.Failure && newItem is UiState.Failure) {
                oldItem.cause.cardId == newItem.cause.cardId
            }
            else if (oldItem is UiState.Ready && newItem is UiState.Ready) {
                // Two Ready items never match, so every submitted list replaces and rebinds its
                // Ready rows.
                false
            }
            else {
                // For any other pair, the items match only when both are of the same class, as
                // Loading and Loading are.
                oldItem::class.java.name == newItem::class.java.name
            }

        override fun areContentsTheSame(oldItem: UiState, newItem: UiState) =
            if(oldItem is UiState.Failure && newItem is UiState.Failure) {
                oldItem.cause == newItem.cause
            }
            else if (oldItem is UiState.Ready && newItem is UiState.Ready) {
                false
            }
            else {
                oldItem::class.java.name == newItem::class.java.name
            }
    }
}
