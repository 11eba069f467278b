/*
 * Delegate that inflates the open-new-account row for a fragment and gives the row's binding the
 * accounts view model.
 */
package account.list

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.recyclerview.adapters.HeaderFooterAdapter.FragmentBindingDelegate
import app.ui.binding7.BaseNewAccountBinding
import tech.prirelix.global.R

class OpenNewAccountItem(
    fragment: Fragment,
    val viewModel: AccountsViewModel
) : FragmentBindingDelegate<ViewDataBinding>(fragment, R.layout.account_open_new_item) {

    /**
     * The cast assumes this layout's binding is BaseNewAccountBinding; any other binding throws.
     */
    override fun onBind(binding: ViewDataBinding) {
        (binding as BaseNewAccountBinding).viewModel = viewModel
    }

    override fun getViewType(): Int {
        // This view type must differ from every other row type in the same adapter.
        return 7003
    }
}
