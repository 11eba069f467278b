/*
 * Shows FAQ entries in a list, diffing them by faqId, and sends a tapped row's faqId to the click
 * callback. Each bind fills the holder's FaqItemState and hands it to the data binding.
 */
package app.faq2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.faq.faqTitle
import app.faq3.FaqData
import tech.prirelix.global.R
import ui.binding.FaqItemBinding

class FaqQuestionsAdapter(
    private val context: Context,
    private val onItemClick: (String) -> Unit
) :
    ListAdapter<FaqData, FaqQuestionsAdapter.FaqItemViewHolder>(object : DiffUtil.ItemCallback<FaqData>() {
        /**
         * Two rows count as the same entry when their faqId matches, and their contents are
         * compared with equals.
         */
        override fun areItemsTheSame(oldItem: FaqData, newItem: FaqData): Boolean = oldItem.faqId == newItem.faqId
        override fun areContentsTheSame(oldItem: FaqData, newItem: FaqData): Boolean = oldItem == newItem
    }) {

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        val item = getItem(position)

        // The first matching branch wins. With three rows, 0 gets the rounded top, 2 the rounded
        // bottom and 1 the plain ripple. A single row gets only the rounded top.
        val drawable = when (position) {
            0 -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_top_12_sf_v)
            itemCount - 1 -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_bottom_12_sf_v)
            else -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_sf_v)
        }

        with(holder.state) {
            // The title holds the faqId, which is the value a tap passes on.
            title = item.faqId
            subtitle = faqTitle(context.resources, item)
            icon = drawable
        }

        with(holder.binding) {
            viewModel = holder.state
            // Applies the bound values at once instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FaqItemBinding.inflate(inflater, parent, false)
        return FaqItemViewHolder(binding, ::onItemClicked)
    }

    private fun onItemClicked(questionId: String) {
        onItemClick(questionId)
    }

    class FaqItemViewHolder(
        val binding: FaqItemBinding,
        val onItemClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        val state = FaqItemState(binding.root.context)

        init {
            // The listener is set once per holder and reads state.title at tap time. Rebinding
            // therefore changes what a tap sends without adding a new listener, and a null title
            // does nothing.
            binding.container.setOnClickListener { state.title?.let(onItemClick) }
        }
    }
}
