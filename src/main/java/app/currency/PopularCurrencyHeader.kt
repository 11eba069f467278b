/*
 * Binds the picker's "most popular" header, a two-column grid of the view model's filtered
 * currencies, and forwards taps to onCurrencySelected. onBind may run again for the same delegate,
 * so it keeps one adapter, decoration and view pool across binds. It also guards the decoration,
 * the layout manager and the observation so repeat binds add none of them twice.
 */
package app.currency

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accountcurrency.picker.AccountCurrencyPickerViewModel
import app.binding.ListBinding
import app.recyclerview.adapters.HeaderFooterAdapter
import app.ui.decoration.GridSpacingDecoration
import app.ui.util.dpToPx
import currencyPicker.CurrencyAdapter
import java.util.Currency
import tech.prirelix.global.R

class PopularCurrencyHeader(
	fragment: Fragment,
	private val viewModel: AccountCurrencyPickerViewModel,
	private val onCurrencySelected: (currency: java.util.Currency) -> Unit,
) : HeaderFooterAdapter.FragmentBindingDelegate<ViewDataBinding>(
	fragment = fragment, layoutId = R.layout.exchange_account_currency_most_popular_header
) {

	val adapter = CurrencyAdapter()
	/**
	 * 8 dp spacing across 2 columns, matching the GridLayoutManager span count set in onBind.
	 */
	private val itemDecoration = GridSpacingDecoration(8.dpToPx(), 2, true)
	/**
	 * One pool kept for the delegate's lifetime, so rebinding the list can reuse its recycled item
	 * views.
	 */
	private val recycledViewPool = RecyclerView.RecycledViewPool()
	/**
	 * The owner the currencies are already observed with, so a rebind does not observe twice.
	 */
	private var observedOwner: LifecycleOwner? = null

	override fun getViewType(): Int {
		return 4006
	}

	override fun onBind(binding: ViewDataBinding) {
		(binding as ListBinding).apply {
			setViewModel(viewModel)
			listView.setRecycledViewPool(recycledViewPool)
			listView.adapter = adapter
			// Without this check each rebind would stack another decoration and widen the spacing.
			if(listView.itemDecorationCount == 0) {
				listView.addItemDecoration(itemDecoration)
			}
			if(listView.layoutManager == null)
				listView.layoutManager = GridLayoutManager(root.context, 2)
		}

		// Reassigned on every bind so the adapter always calls the callback this delegate holds.
		adapter.onCurrencySelected = onCurrencySelected

		// The binding must already have a lifecycle owner; the !! throws if none was set.
		val owner = binding.lifecycleOwner!!
		// Identity check: the same owner is not observed twice, while a new owner, such as a new
		// view lifecycle, gets its own observation.
		if (owner !== observedOwner) {
			observedOwner = owner
			viewModel.filteredCurrencies.observe(owner) { currencies ->
				adapter.submitList(currencies)
			}
		}
	}
}
