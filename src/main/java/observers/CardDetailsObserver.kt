package observers

import androidx.lifecycle.Observer
import app.ui.items.Item
import tech.prirelix.global.feature.topUp.beneficiary.BeneficiaryDetailsFragment

/**
 * Shows the rows of the saved card's details in the screen's list.
 */
class CardDetailsObserver(private val fragment: BeneficiaryDetailsFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) {
        fragment.adapter.items = value
    }
}
