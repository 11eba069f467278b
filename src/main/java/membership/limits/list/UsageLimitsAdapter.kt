/*
 * Shows usage against limits for FeesAndLimits entries, filling a per-holder LimitTextFormatter
 * with an enabled flag, a label, an icon, a usage description and two integer bounds. The label
 * and icon both come from MireLixMapper, which maps the entry's code to a limit type. Rows are
 * matched by code, and every matched row is rebound on each new list. Clicks go to a
 * GenericClickListener built with the adapter, the entry and 2.
 */
package membership.limits.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mirelix.MireLixMapper
import app.databinding4.AbstractProgressBinding
import app.form.field.GenericClickListener
import format.AmountFormatter
import membership.billing.FeesAndLimits
import welneNia.LimitTextFormatter
import welneNia.WelneNiaViewModel
import tech.prirelix.global.R

class UsageLimitsAdapter(
    @JvmField val viewModel: WelneNiaViewModel,
    private val amountFormatter: AmountFormatter
) : ListAdapter<FeesAndLimits, UsageLimitsAdapter.UsageLimitsViewHolder>(
    object : DiffUtil.ItemCallback<FeesAndLimits>() {

        override fun areItemsTheSame(oldItem: FeesAndLimits, newItem: FeesAndLimits): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: FeesAndLimits, newItem: FeesAndLimits): Boolean {
            return false
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageLimitsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractProgressBinding>(inflater, R.layout.membership_limits_item, parent, false)
        return UsageLimitsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsageLimitsViewHolder, position: Int) {
        val feesAndLimits = getItem(position)
        val itemState = holder.itemState
        val context = holder.itemView.context

        itemState.isEnabled = feesAndLimits.increasedWithM2M
        // The code must parse to a limit type, or binding throws here.
        val limitType = MireLixMapper.parseLimitValue(feesAndLimits.code)!!
        itemState.label = context.getString(MireLixMapper.getLabelForLimit(limitType))
        itemState.limitValue = MireLixMapper.getDrawableForLimit(limitType)

        // The label stays empty when neither a full amount pair nor a full count pair is present.
        var label = ""

        // Under the limit, the label shows "used out of", for example 40 of 100. At or over the
        // limit, formatting is left to formatAmountLabel.
        if (feesAndLimits.amountConsumption != null && feesAndLimits.amountLimit != null) {
            label = when {
                feesAndLimits.amountConsumption.value < feesAndLimits.amountLimit.value -> {
                    context.getString(R.string.membership_label_usedOutOf, amountFormatter.formatAmount(feesAndLimits.amountConsumption), amountFormatter.formatAmount(feesAndLimits.amountLimit))
                }
                else -> itemState.formatAmountLabel(feesAndLimits, context, amountFormatter)
            }
        }

        // This runs after the amount check, so when both pairs are present the count label
        // replaces the amount label.
        if (feesAndLimits.countConsumption != null && feesAndLimits.countLimit != null) {
            label = when {
                feesAndLimits.countConsumption.toInt() < feesAndLimits.countLimit.toInt() -> {
                    context.getString(R.string.membership_label_usedOutOf, feesAndLimits.countConsumption.toInt().toString(), feesAndLimits.countLimit.toInt().toString())
                }
                else -> itemState.formatAmountLabel(feesAndLimits, context, amountFormatter)
            }
        }

        itemState.description = label
        // toInt drops any fraction, so 99.9 becomes 99. Each bound stays null when its value is
        // missing.
        itemState.minValue = feesAndLimits.amountLimit?.value?.toInt()
        itemState.maxValue = feesAndLimits.amountConsumption?.value?.toInt()

        holder.binding.apply {
            setViewModel(itemState)
            executePendingBindings()
            root.setOnClickListener(GenericClickListener(this@UsageLimitsAdapter, feesAndLimits, 2))
        }
    }

    // This is nested rather than inner because it needs no adapter state. Each holder owns one
    // reused LimitTextFormatter.
    class UsageLimitsViewHolder(val binding: AbstractProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemState = LimitTextFormatter()
    }
}
