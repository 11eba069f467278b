/*
 * Shows the M2M plan's sub-configs as a RecyclerView list. Rows are matched by code, and each
 * ViewHolder owns one ItemViewState. onBindViewHolder fills that state from the config and from
 * the view model's pause flag, then hands it to the row binding. The view model's isPaused must
 * already hold a value before any row is bound.
 */
package b70

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mirelix.MireLixMapper
import app.databinding4.AbstractInfoBinding
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import java.util.Currency
import java.util.Objects

class WelneNiaAdapter(val viewModel: WelneNiaM2MViewModel) :
    ListAdapter<MembershipSubConfig, WelneNiaAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<MembershipSubConfig>() {
        override fun areItemsTheSame(
            oldItem: MembershipSubConfig,
            newItem: MembershipSubConfig,
        ): Boolean {
            // Two configs count as the same row when their codes match, and also when both codes
            // are null.
            return Objects.equals(oldItem.code, newItem.code)
        }

        // Contents are never reported as equal, so every update rebinds the item
        override fun areContentsTheSame(
            oldItem: MembershipSubConfig,
            newItem: MembershipSubConfig,
        ): Boolean {
            return false
        }
    }) {

    class ViewHolder(val binding: AbstractInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder has one state object that is reused across binds, so onBindViewHolder sets
         * every field again each time.
         */
        val state = ItemViewState()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AbstractInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.membership_limits_m2m_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val config = getItem(position)
        val state = holder.state
        val context = holder.itemView.context
        val isPause = viewModel.isPaused.value!!
        state.apply {
            val cardType = MireLixMapper.parseLimitValue(config.code)!!
            title = context.getString(MireLixMapper.getLabelForLimit(cardType))
            iconRes = MireLixMapper.getDrawableForLimit(cardType)
            // Falls back to an empty string when the config has no monthly fee.
            descriptionText = config.feePerMonth?.let { context.getString(R.string.membership_title_card, formatter.formatAmount(it)) } ?: ""
            // A count limit, cut to a whole number, is set first; a euro limit, if present, then
            // overrides it, and with neither the text stays empty.
            limitText = config.limitInCount?.let { context.getString(R.string.membership_title_freeLimit, it.toInt().toString()) } ?: ""
            config.limitInEuro?.let { limitText = context.getString(R.string.membership_title_freeLimit, formatter.formatCurrency(it, Currency.getInstance("EUR"))) }
            // The color fields hold theme attribute ids, not color values; isPause true picks the
            // com.ixrerex.dv attributes and false picks the app's own ones.
            titleColor = if (isPause) com.ixrerex.dv.R.attr.colorOnSurface else R.attr.colorOnSurface2
            descriptionColor =
                if (isPause) com.ixrerex.dv.R.attr.colorOnPrimary else R.attr.colorOnDisabled
            accentColor = if (isPause) com.ixrerex.dv.R.attr.colorPrimary else R.attr.colorDisabled
        }
        holder.binding.setViewModel(holder.state)
        // Applies the new state at once, so the row's views are current before the row is measured
        // or drawn.
        holder.binding.executePendingBindings()
    }
}
