/*
 * Shows a list of BenefitContent rows in a RecyclerView. Each row inflates a data-bound layout. On
 * bind, the item's resource ids are resolved through the row's Context into the holder's
 * BenefitViewState, which is set on the binding and applied at once.
 */
package app.benefit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.ProfileHeaderBinding
import tech.prirelix.global.R

class BenefitAdapter : ListAdapter<BenefitContent, RecyclerView.ViewHolder>(BenefitDiffCallback()) {
    class BenefitDiffCallback : DiffUtil.ItemCallback<BenefitContent>() {
        /**
         * Items are compared by full equality of all three resource ids, so a row whose ids change
         * is seen as a removal plus an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: BenefitContent, newItem: BenefitContent) = oldItem == newItem

        override fun areContentsTheSame(oldItem: BenefitContent, newItem: BenefitContent) = oldItem == newItem
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BenefitViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context),
            R.layout.card_row_benefit, group, false, null), group.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BenefitViewHolder. Each holder
        // reuses one viewState across binds, so all three fields are overwritten here.
        with(holder as BenefitViewHolder) {
            val content = getItem(position)

            binding.setViewModel(viewState)
            with(viewState) {
                icon = ContextCompat.getDrawable(context, content.iconResId)
                title = String.format(context.getString(content.titleResId))
                description = context.getString(content.descriptionResId)
            }

            // Applies the new values immediately instead of on the next frame, so a recycled row
            // does not briefly show the previous item's icon and text.
            binding.executePendingBindings()
        }
    }

    class BenefitViewHolder(val binding: ProfileHeaderBinding, context: Context) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder with the parent's Context, which onBindViewHolder then uses for
         * every resource lookup.
         */
        val viewState = BenefitViewState(context)
    }
}
