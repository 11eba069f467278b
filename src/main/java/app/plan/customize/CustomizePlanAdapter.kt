/*
 * Renders each plan limit as an expandable card in a RecyclerView, with list diffs keyed on the
 * model's code. Each bind fills the holder's own PlanItemState with the header's title, icon,
 * background and a subtitle taken from the selected option's fee, and the layout is bound to that
 * state. When the item is expanded, one row per option is inflated into rootLayout by hand, with
 * its radio button, description and price. Header clicks and radio changes go to listener objects
 * that get the holder, the item and this adapter. Every model's body must contain a selected
 * option.
 */
package app.plan.customize

import app.plan.LimitAndFeesMapper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.ListItemBinding as CardCustomizePlanItemBinding
import app.plan.CustomizePlanModel
import androidx.appcompat.content.res.AppCompatResources
import app.ui.util.MoneyFormat
import format.AmountFormatter
import tech.prirelix.global.R
import java.util.Locale

/**
 * Adapter for customization of plan limits (and associated fees)
 */
class CustomizePlanAdapter(
    val viewModel: CustomizePlanViewModel,
    val amountFormatter: AmountFormatter,
) : ListAdapter<CustomizePlanModel, RecyclerView.ViewHolder>(
    PlanDiffCallback(),
) {
    /**
     * Items are matched by code, so a plan keeps its row across updates, and the whole model is
     * compared by equality to decide whether to rebind.
     */
    class PlanDiffCallback : DiffUtil.ItemCallback<CustomizePlanModel>() {
        override fun areItemsTheSame(oldItem: CustomizePlanModel, newItem: CustomizePlanModel): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: CustomizePlanModel, newItem: CustomizePlanModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inner so that each holder can build its own PlanItemState from the adapter's
     * amountFormatter, and header values are not shared between rows.
     */
    inner class PlanViewHolder(
        val binding: CardCustomizePlanItemBinding,
        val viewModel: CustomizePlanViewModel,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        val state = PlanItemState(
            context = context,
            amountFormatter = amountFormatter,
        )
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardCustomizePlanItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PlanViewHolder(
            binding = binding,
            viewModel = viewModel,
            context = parent.context,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PlanViewHolder is ever created, so this guard only exits early for a foreign holder
        // type.
        if (holder !is PlanViewHolder) return

        val item = getItem(position)

        // Bind common state
        holder.binding.setViewModel(holder.state)

        // Set click
        holder.binding.contentLayout.setOnClickListener(
            PlanClickListener(
                holder = holder,
                item = item,
                adapter = this,
            ),
        )

        // Update UI
        with(holder.state) {
            title = context.getString(item.titleResId)

            // An expanded header rounds only its top corners so that it joins the option rows
            // below it, and a collapsed header is rounded on all sides.
            background = if (item.isExpanded) {
                AppCompatResources.getDrawable(context, R.drawable.bg_ripple_rounded_top_12_sf_v2)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.bg_ripple_rounded_12_sf_v)
            }

            icon = AppCompatResources.getDrawable(context, item.iconResId)

            // first throws NoSuchElementException when no option is selected, so the model must
            // always carry a selection.
            val selectedOption = item.body.first { it.isSelected }

            // A zero fee shows the free text; otherwise the fee is shown with the option title,
            // uppercased in the default locale.
            subtitle = if (LimitAndFeesMapper.isZeroAmount("0.00", selectedOption.fee.value)) {
                context.getString(R.string.card_label_feesAndLimitsSubConfigFreeDescription)
            } else {
                context.getString(
                    R.string.card_label_feesAndLimitsSubConfigDescription,
                    amountFormatter.formatAmountWithDigits(selectedOption.fee),
                    selectedOption.title.uppercase(Locale.getDefault()),
                )
            }
        }

        // Handle expanded state and inflate or hide body items
        if (item.isExpanded) {
            // Holders are recycled, so the old option rows are cleared before new ones are added;
            // otherwise the rows would pile up on each rebind.
            with(holder.binding.rootLayout) {
                // Clear item views everytime this item (a plan limit) expands
                removeAllViews()

                val layoutInflater = LayoutInflater.from(holder.context)

                item.body.forEachIndexed { idx, bodyItem ->
                    val itemView = layoutInflater.inflate(R.layout.card_customize_plan_body_item, this, false)
                    // The last row gets bottom-rounded corners to close the card; with three
                    // options only index 2 gets them.
                    val isLastItem = idx == item.body.size - 1
                    val backgroundRes = if (isLastItem) {
                        R.drawable.bg_ripple_rounded_bottom_12_sf_v
                    } else {
                        R.drawable.bg_ripple_12_sf_v
                    }
                    with(itemView) {
                        findViewById<ConstraintLayout>(R.id.bodyHolderCl).setBackgroundResource(backgroundRes)
                        // isChecked is set before the listener is attached on a freshly inflated
                        // view, so this initial state does not fire the listener.
                        findViewById<RadioButton>(R.id.planSelectionCb).isChecked = bodyItem.isSelected
                        findViewById<RadioButton>(R.id.planSelectionCb).setOnCheckedChangeListener(
                            PlanBodyCheckedListener(
                                holder = holder,
                                plan = item,
                                bodyItem = bodyItem,
                                adapter = this@CustomizePlanAdapter,
                            ),
                        )
                        findViewById<TextView>(R.id.planSelectionTitleTv).text = bodyItem.title

                        val descriptionView = findViewById<TextView>(R.id.planSelectionDescriptionTv)
                        // Only the selected option shows a description; the others hide it with
                        // GONE so it takes no space.
                        if (bodyItem.isSelected) {
                            descriptionView.visibility = View.VISIBLE
                            val context = holder.context

                            descriptionView.text = when {
                                // A percentage charge takes precedence over the fixed charge, and
                                // a zero fee picks the plain wording while a non-zero fee picks
                                // the "then" wording.
                                bodyItem.chargePercentage != null -> {
                                    if (LimitAndFeesMapper.isZeroAmount("0.00", bodyItem.fee.value)) {
                                        context.getString(
                                            R.string.card_label_somePercentageFeesApplies,
                                            amountFormatter.formatPercent(MoneyFormat.format(bodyItem.chargePercentage.value)),
                                        )
                                    } else {
                                        context.getString(
                                            R.string.card_label_thenSomePercentageFeesApplies,
                                            amountFormatter.formatPercent(MoneyFormat.format(bodyItem.chargePercentage.value)),
                                        )
                                    }
                                }

                                else -> {
                                    if (LimitAndFeesMapper.isZeroAmount("0.00", bodyItem.fee.value)) {
                                        context.getString(
                                            R.string.card_label_feesAndLimitsFeeAppliesCharge,
                                            amountFormatter.formatAmountWithDigits(bodyItem.chargeFixed),
                                        )
                                    } else {
                                        context.getString(
                                            R.string.card_label_feesAndLimitsThenFeeAppliesCharge,
                                            amountFormatter.formatAmountWithDigits(bodyItem.chargeFixed),
                                        )
                                    }
                                }
                            }
                        } else {
                            descriptionView.visibility = View.GONE
                        }

                        val priceTextView = findViewById<TextView>(R.id.planSelectionFeeTv)
                        val priceMonthTextView = findViewById<TextView>(R.id.planSelectionFeeMonthTv)

                        // A zero fee shows the free label and hides the per-month label; any other
                        // fee shows the formatted price and the per-month label.
                        if (LimitAndFeesMapper.isZeroAmount("0.00", bodyItem.fee.value)) {
                            priceTextView.text = holder.context.getString(R.string.card_label_feesAndLimitsFree)
                            priceMonthTextView.visibility = View.GONE
                        } else {
                            priceTextView.text = holder.context.getString(
                                R.string.card_label_feesAndLimitsEuroPrice,
                                amountFormatter.formatAmountWithDigits(bodyItem.fee),
                            )
                            priceMonthTextView.visibility = View.VISIBLE
                        }
                    }
                    addView(itemView)
                }
            }
        } else {
            // A collapsed item drops its option rows, so a recycled holder shows no stale options.
            holder.binding.rootLayout.removeAllViews()
        }

        // Apply the pending binding changes
        holder.binding.executePendingBindings()
    }
}
