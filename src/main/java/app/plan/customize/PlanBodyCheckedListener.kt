package app.plan.customize

import android.widget.CompoundButton
import app.plan.CustomizePlanModel
import app.plan.LimitAndFeesBodyModel

/**
 * Checking an option of a plan limit selects it (the others of that limit are unselected) and
 * redraws the limit.
 */
class PlanBodyCheckedListener(
    private val holder: CustomizePlanAdapter.PlanViewHolder,
    private val plan: CustomizePlanModel,
    private val bodyItem: LimitAndFeesBodyModel,
    private val adapter: CustomizePlanAdapter,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        holder.viewModel.selectPlanOption(plan, bodyItem)
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
