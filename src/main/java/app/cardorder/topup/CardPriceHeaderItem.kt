/*
 * A header row for a header/footer list adapter that inflates the card price header layout and
 * binds it to the card order summary view model.
 */
package app.cardorder.topup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding6.TwoLabelBinding
import app.recyclerview.adapters.HeaderFooterAdapter.FragmentBindingDelegate
import tech.prirelix.global.R

class CardPriceHeaderItem(
    fragment: Fragment,
    private val model: CardOrderSummaryViewModel
) : FragmentBindingDelegate<TwoLabelBinding>(fragment, R.layout.card_price_header) {
    /**
     * Identifies this row type to the adapter among its other delegates.
     */
    override fun getViewType() = 6005
    override fun onBind(binding: TwoLabelBinding) {
        binding.setViewModel(model)
    }
}
