/*
 * Header row delegate that inflates the exchange account-currency header layout and writes the
 * given title into it. The view type comes from the constructor, so the caller picks the adapter
 * slot.
 */
package accountcurrency.picker

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.TitleBinding
import app.recyclerview.adapters.HeaderFooterAdapter
import tech.prirelix.global.R

class CurrencyHeaderItem(
    fragment: Fragment,
    val title: String,
    private val viewType: Int
) : HeaderFooterAdapter.FragmentBindingDelegate<ViewDataBinding>(
    fragment, R.layout.exchange_account_currency_header
) {
    /**
     * The cast requires that layout to produce a TitleBinding.
     */
    override fun onBind(binding: ViewDataBinding) {
        (binding as TitleBinding).setTitle(title)
    }

    override fun getViewType(): Int = viewType
}
