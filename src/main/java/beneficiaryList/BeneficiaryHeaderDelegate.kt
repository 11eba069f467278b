/*
 * Supplies a header row for a header-footer adapter by inflating the list header layout through
 * data binding and pointing it at the shared list view model. createView must run before bind:
 * binding is lateinit and is only assigned in createView, so calling bind first throws.
 */
package beneficiaryList

import app.recyclerview.adapters.HeaderFooterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding6.PaymentBeneficiaryListHeaderBinding
import tech.prirelix.global.R

class BeneficiaryHeaderDelegate(
    val viewModel: BeneficiaryListViewModel
) : HeaderFooterAdapter.ItemDelegate() {

    override fun getViewType() = 1005
    lateinit var binding: PaymentBeneficiaryListHeaderBinding

    override fun bind(lifecycleOwner: LifecycleOwner, view: View) {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payment_beneficiary_list_header,
            group,
            false
        )
        return binding.root
    }
}
