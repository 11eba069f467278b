package submitobservers

import androidx.lifecycle.Observer
import app.fragment.navigate
import tech.prirelix.global.R
import tech.prirelix.global.feature.selraVel.pay.PayContactSubmitFragment

/** Source 6: the account cannot cover the payment, so the top-up flow opens. */
class CardErrorObserver(
    private val fragment: PayContactSubmitFragment,
    private val sourceId: Int,
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        if (sourceId == 6) fragment.navigate(R.id.feature_top_up_graph)
    }
}
