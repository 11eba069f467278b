/*
 * Supplies the currency picker's header as one view type of a HeaderFooterAdapter. createView
 * inflates the header layout and attaches a CurrencyAdapter that lives as long as the holder. bind
 * and unbind then start and stop feeding that adapter from the view model's visibleCurrencies.
 * createView has to run before bind, because bind sets the owner and model only on a binding that
 * createView has stored.
 */
package currencylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.binding6.ListBinding
import app.payment.currency.CurrencyAdapter
import app.recyclerview.adapters.HeaderFooterAdapter
import java.util.Currency
import tech.prirelix.global.R
import torsario.TorsaRioViewModel

/**
 * The header of the currency picker: the popular currencies of the country, shown while the header
 * is expanded; a tap picks the currency like a row of the full list.
 */
class ListAdapterHolder(
    private val viewModel: TorsaRioViewModel,
    private val onCurrencySelected: (Currency) -> Unit,
) : HeaderFooterAdapter.ItemDelegate() {

    /**
     * The adapter and observer are created once per holder, so a recreated header view reuses
     * them. unbind can also remove the same observer that bind added.
     */
    private val popularAdapter = CurrencyAdapter().also { it.onCurrencySelected = onCurrencySelected }
    private val popularObserver = Observer<List<Currency>> { popularAdapter.submitList(it) }
    /**
     * Only the most recently inflated header is kept; a later createView replaces it.
     */
    private var binding: ListBinding? = null

    override fun getViewType(): Int = VIEW_TYPE

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val created = DataBindingUtil.inflate<ListBinding>(
            inflater,
            R.layout.payment_beneficiary_currency_most_popular_header,
            parent,
            false
        )
        created.itemList.adapter = popularAdapter
        binding = created
        return created.root
    }

    override fun bind(owner: LifecycleOwner, view: View) {
        binding?.apply {
            // The owner lets LiveData expressions in the layout refresh while that owner is
            // active.
            lifecycleOwner = owner
            setViewModel(viewModel)
        }
        // LiveData refuses the same observer under a second owner, so each bind has to be paired
        // with unbind before a different owner binds.
        viewModel.visibleCurrencies.observe(owner, popularObserver)
    }

    override fun unbind(owner: LifecycleOwner, view: View) {
        viewModel.visibleCurrencies.removeObserver(popularObserver)
    }

    companion object {
        const val VIEW_TYPE = 7001
    }
}
