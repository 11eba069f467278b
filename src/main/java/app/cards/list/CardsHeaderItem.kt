/*
 * Supplies the card list header view to HeaderFooterAdapter, inflating the header binding and
 * setting the landing view model as its viewModel variable.
 */
package app.cards.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding6.ItemBaseBinding as CardAccountCardsItemHeaderBinding
import h20.CardsLandingViewModel
import app.recyclerview.adapters.HeaderFooterAdapter

class CardsHeaderItem(private val callbacks: CardsLandingViewModel) :
    HeaderFooterAdapter.ItemDelegate() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = CardAccountCardsItemHeaderBinding.inflate(inflater, parent, false)
        binding.viewModel = callbacks
        return binding.root
    }

    /**
     * Fixed view type that this delegate reports to HeaderFooterAdapter for its header view.
     */
    override fun getViewType(): Int = 6002

}
