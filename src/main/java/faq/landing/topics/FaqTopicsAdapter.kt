/*
 * Shows the FAQ topics as a list of rows. ListAdapter diffs successive lists, treating topics with
 * the same faqType as the same row and using equals to decide whether a row needs rebinding.
 */
package faq.landing.topics

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqTopicItem
import tech.prirelix.global.R
import ui.binding.FaqTopicItemBinding

/**
 * The topics of the FAQ landing, one row each; a tap hands the topic to onClick.
 */
class FaqTopicsAdapter(
    private val context: Context,
    private val onClick: (FaqTopicItem) -> Unit
) : ListAdapter<FaqTopicItem, FaqTopicsAdapter.TopicViewHolder>(object : DiffUtil.ItemCallback<FaqTopicItem>() {
    /**
     * A topic whose faqType is kept but whose other fields change is rebound in place, not removed
     * and inserted.
     */
    override fun areItemsTheSame(oldItem: FaqTopicItem, newItem: FaqTopicItem): Boolean = oldItem.faqType == newItem.faqType
    override fun areContentsTheSame(oldItem: FaqTopicItem, newItem: FaqTopicItem): Boolean = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = DataBindingUtil.inflate<FaqTopicItemBinding>(
            LayoutInflater.from(context), R.layout.faq_topic_item, parent, false
        )
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        // The listener is set again on every bind, so a recycled row reports the topic it shows
        // now and not the one it held before.
        holder.binding.root.setOnClickListener { onClick(item) }
        // Applies the new item at once, so a recycled row does not briefly show its previous
        // topic.
        holder.binding.executePendingBindings()
    }

    class TopicViewHolder(val binding: FaqTopicItemBinding) : RecyclerView.ViewHolder(binding.root)
}
