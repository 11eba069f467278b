/*
 * Shows FAQ search results as RecyclerView rows. submitFaqs wraps each FaqData with a fresh random
 * id and hands the list to the ListAdapter differ. onBindViewHolder picks each row's background
 * from its neighbours' categories, highlights the query in the title, resolves the label and
 * divider flag, and pushes everything through the holder's FaqItemState into the binding. Taps
 * forward the bound FaqData to onItemClick.
 */
package faqsearch

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ui.binding.FaqSearchItemBinding
import app.faq3.FaqData
import app.faq.faqTitle
import tech.prirelix.global.domain.type.faq.FaqType
import java.util.UUID
import tech.prirelix.global.R
import app.ui.util.ThemeUtils

class FaqSearchAdapter(
    private val context: Context,
    private val showDividers: Boolean,
    private val onItemClick: (FaqData) -> Unit
) : ListAdapter<FaqAdapterItem, FaqSearchAdapter.FaqItemViewHolder>(
    object : DiffUtil.ItemCallback<FaqAdapterItem>() {
        /**
         * Both checks use full equality, random id included, so entries from separate submitFaqs
         * calls never match and each resubmit is diffed as a full replacement.
         */
        override fun areItemsTheSame(oldItem: FaqAdapterItem, newItem: FaqAdapterItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: FaqAdapterItem, newItem: FaqAdapterItem) = oldItem == newItem
    }
) {

    // This is only read during binding. Setting it alone does not restyle visible rows;
    // SearchTextObserver follows it with notifyDataSetChanged.
    var searchQuery: String? = null

    // A null list clears the adapter. Ids are regenerated on every call, even for the same
    // FaqData.
    fun submitFaqs(list: List<FaqData>?) {
        val transformedList = list?.map {
            FaqAdapterItem(
                UUID.randomUUID().toString(),
                it
            )
        }
        super.submitList(transformedList)
    }

    private fun onItemClicked(faqData: FaqData) {
        onItemClick(faqData)
    }

    class FaqItemViewHolder(
        context: Context,
        showDividers: Boolean,
        val binding: FaqSearchItemBinding,
        val onItemClick: (FaqData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The holder reuses this across binds. The click listener reads faqData at tap time, so a
         * tap reports whichever item is currently bound, and the row must be bound before it is
         * tapped.
         */
        val state = FaqItemState(context, showDividers)

        init {
            binding.container.setOnClickListener {
                onItemClick(state.faqData!!)
            }
        }
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {

        val prev = if (position > 0) getItem(position - 1) else null
        val current = getItem(position)
        // Reading past the last position throws IndexOutOfBoundsException, which is caught here to
        // mean there is no next row.
        val next = try {
            getItem(position + 1)
        } catch (e: IndexOutOfBoundsException) {
            null
        }

        // Rows of one faqType form a rounded group: the first gets top corners, the last bottom
        // corners, a lone row all corners, and the rest are plain. For types APP, APP, CARD:
        // position 0 has no prev and the same type next, so it gets a rounded top. Position 1
        // matches prev but not next, so it gets a rounded bottom. Position 2 has no next and
        // differs from prev, so it is fully rounded.
        val background = when {
            prev == null && next == null -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_12_sf_v)
            prev == null && current.data.faqType != next?.data?.faqType -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_12_sf_v)
            prev == null -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_top_12_sf_v)
            // последний в категории
            current.data.faqType != prev.data.faqType && next == null -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_12_sf_v)
            next == null -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_bottom_12_sf_v)
            // первый в категории
            current.data.faqType != prev.data.faqType && current.data.faqType == next.data.faqType -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_top_12_sf_v)
            current.data.faqType != prev.data.faqType && current.data.faqType != next.data.faqType -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_12_sf_v)
            // последний в категории
            current.data.faqType == prev.data.faqType && current.data.faqType != next.data.faqType -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_bottom_12_sf_v)
            // все другие
            else -> ContextCompat.getDrawable(context, R.drawable.bg_ripple_sf_v)
        }

        holder.state.apply {

            this.faqData = current.data

            val string = faqTitle(context.resources, current.data)
            val spannable = SpannableStringBuilder(string)
            if (searchQuery != null) {
                // Only the first case-insensitive match is marked. For example, "Card limits" with
                // query "lim" gives start 5 and a span over 5..8. An empty query matches at 0 and
                // gives a zero-length span.
                val start = string.indexOf(string = searchQuery!!, ignoreCase = true)
                if (start != -1) {
                    val span =
                        BackgroundColorSpan(ThemeUtils.getThemeColor(context, R.attr.colorBackground))
                    spannable.setSpan(
                        span,
                        start,
                        start + searchQuery!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            this.highlightedText = spannable

            val theme = context.theme
            // Because this when is used as a value, it must cover every FaqType, so a new type
            // needs its own label branch here.
            this.categoryLabel = when (current.data.faqType) {
                FaqType.SECURITY -> ThemeUtils.getThemeString(theme, R.string.faq_label_security)
                FaqType.APP -> ThemeUtils.getThemeString(theme, R.string.faq_label_app)
                FaqType.CARD -> ThemeUtils.getThemeString(theme, R.string.faq_label_cards)
                FaqType.OTHER -> ThemeUtils.getThemeString(theme, R.string.faq_label_other)
                FaqType.TRANSACTION -> ThemeUtils.getThemeString(theme, R.string.faq_label_transactions)
                FaqType.PAYMENT -> ThemeUtils.getThemeString(theme, R.string.faq_label_payment)
                FaqType.ACCOUNT -> ThemeUtils.getThemeString(theme, R.string.faq_label_myAccount)
            }

            // A divider shows only on the first row of each run of one faqType, including position
            // 0, which has no prev, and only when dividers are enabled.
            this.isDividerVisible = (current.data.faqType != prev?.data?.faqType) && (this.dividersEnabled)

            this.background = background

            // executePendingBindings applies the state immediately instead of on the next frame,
            // so a recycled row never briefly shows its previous item.
            holder.binding.setViewModel(this)
            holder.binding.executePendingBindings()
        }

    }

    // The row is inflated unattached because RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        return FaqItemViewHolder(
            context,
            showDividers,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.faq_item_search,
                parent,
                false
            ),
            ::onItemClicked
        )
    }
}
