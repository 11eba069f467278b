package app.plan.customize

import android.view.View
import app.plan.CustomizePlanModel

/**
 * A tap on a plan limit's header opens or closes its options.
 */
class PlanClickListener(
    private val holder: CustomizePlanAdapter.PlanViewHolder,
    private val item: CustomizePlanModel,
    private val adapter: CustomizePlanAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.viewModel.toggleExpanded(item)
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
