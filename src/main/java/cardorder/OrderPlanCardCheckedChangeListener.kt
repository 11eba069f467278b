package cardorder

import android.widget.CompoundButton
import app.cardplan.PlanCardType
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.order.OrderPlanCardFragment

/**
 * The three card kind buttons of the order screen: the one checked picks the kind whose designs are
 * offered.
 */
class OrderPlanCardCheckedChangeListener(
    private val fragment: OrderPlanCardFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        fragment.viewModel.selectedPlanCardType.value = when (button.id) {
            R.id.plasticCardRB -> PlanCardType.PLASTIC
            R.id.metalCardRB -> PlanCardType.METAL
            else -> PlanCardType.VIRTUAL
        }
    }
}
