/*
 * Renders membership sub-configurations as selectable cards, each bound through a per-holder
 * LimitViewState that is filled from the item together with the view model's limitState and
 * codeInput. DiffUtil matches rows by code but treats every matched row as changed, so each kept
 * row is rebound on each submitted list. A row is selected when codeInput equals its code, which
 * switches its background and theme colour attribute. Clicks go to an ActionClickDispatcher built
 * from the adapter, the row's item and 2.
 */
package membership.limits.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mirelix.MireLixMapper
import app.databinding4.ItemBindingBase
import app.observers.ActionClickDispatcher
import format.AmountFormatter
import java.math.BigDecimal
import java.util.Currency
import membership.limits.CustomizeLimitViewModel
import membership.limits.LimitViewState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import util2.isZero

class MembershipSubConfigAdapter(
    val viewModel: CustomizeLimitViewModel,
    private val amountFormatter: AmountFormatter
) : ListAdapter<MembershipSubConfig, MembershipSubConfigAdapter.ItemViewHolder>(
    object : DiffUtil.ItemCallback<MembershipSubConfig>() {

        override fun areItemsTheSame(oldItem: MembershipSubConfig, newItem: MembershipSubConfig): Boolean {
            return oldItem.code == newItem.code
        }

        /**
         * Returning false makes DiffUtil rebind every kept row after each new list, even when the
         * item's fields are unchanged.
         */
        override fun areContentsTheSame(oldItem: MembershipSubConfig, newItem: MembershipSubConfig): Boolean {
            return false
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemBindingBase>(inflater, R.layout.membership_limit_item_customize, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sub = getItem(position)
        val itemState = holder.itemState
        // limitState must already hold a value when rows bind, or this throws.
        val detailsState = viewModel.limitState.value!!
        val context = holder.binding.root.context
        val isSelected = viewModel.codeInput.value == sub.code

        MireLixMapper.parseLimitValue(sub.code)?.let { MireLixMapper.getLabelForLimit(it) }

        itemState.apply {
            // A null fee gives a null title and a zero fee gives the regular plan. Otherwise the
            // euro limit wins over the count limit. For example, a fee of 5 with no euro limit and
            // a count limit of 3.0 gives the "up to charge" text with "3".
            title = sub.feePerMonth.let { feePerMonth ->
                when {
                    feePerMonth == null -> null
                    feePerMonth.value.isZero() -> context.getString(R.string.card_label_feesAndLimitsRegularPlan)
                    else -> sub.limitInEuro?.let { context.getString(R.string.card_label_feesAndLimitsUpTo, amountFormatter.formatCurrency(it, Currency.getInstance("EUR"))) }
                        ?: sub.limitInCount?.let { context.getString(R.string.card_label_feesAndLimitsUpToCharge, it.toInt().toString()) }
                        ?: context.getString(R.string.card_label_feesAndLimitsRegularPlan)
                }
            }

            // The subtitle comes from the shared limitState, so it is the same for every row. It
            // uses the absolute charge when present, else the percentage charge.
            subtitle = detailsState.extraAbsoluteCharge?.let {
                context.getString(R.string.card_label_feesAndLimitsThenFeeAppliesCharge, amountFormatter.formatAmount(it))
            } ?: context.getString(R.string.card_label_thenSomePercentageFeesApplies, amountFormatter.formatPercent(detailsState.extraPercentageCharge.toString()))

            // Only a fee above zero shows a price. A null, zero or negative fee falls through to
            // the free label.
            price = sub.feePerMonth.let {
                when {
                    it == null -> null
                    it.value > BigDecimal.ZERO -> context.getString(R.string.membership_title_card, amountFormatter.formatAmount(it))
                    else -> context.getString(R.string.card_label_free)
                }
            } ?: context.getString(R.string.card_label_free)

            selected = isSelected
            icon = ContextCompat.getDrawable(context, when {
                isSelected -> R.drawable.bg_ripple_rounded_8_p
                else -> R.drawable.bg_ripple_stroke_rounded_8_bg
            })
            // This holds a theme attribute id rather than a colour, picked to contrast with the
            // filled or stroked background chosen above.
            iconResId = if (isSelected) R.attr.colorOnPrimary else R.attr.colorOnBackground
        }

        holder.binding.apply {
            setViewModel(itemState)
            // This applies the new state to the views within this bind call instead of on the next
            // frame, so a recycled row never shows the previous item.
            executePendingBindings()
            root.setOnClickListener(ActionClickDispatcher(this@MembershipSubConfigAdapter, sub, 2))
        }
    }

    // This is inner so it can pass the adapter's amountFormatter. Each holder keeps one
    // LimitViewState and overwrites it on every bind.
    inner class ItemViewHolder(val binding: ItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        val itemState = LimitViewState(amountFormatter)
    }
}
