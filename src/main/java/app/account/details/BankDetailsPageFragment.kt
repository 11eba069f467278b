/*
 * Shows one page of the shared bank details from the ShareAccountInfo kept in its arguments.
 * newInstance puts the details into the arguments bundle, and onCreateView reads them back. The
 * same details feed the layout twice: directly as the primary view model, and through a
 * DetailViewModel as the secondary one. Copy requests from the page come back on that model's
 * copyEvents.
 */
package app.account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.account.share.DetailViewModel
import app.fragment.copyStringResourceToClipboard
import app.ui.binding7.AbstractMainBinding
import models.ShareAccountInfo
import tech.prirelix.global.R

/** One page of the shared bank details: the details of one kind of transfer. */
class BankDetailsPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AbstractMainBinding>(
            inflater,
            R.layout.account_bank_details_region_fragment,
            container,
            false,
        )
        // Without a lifecycle owner the binding would not observe LiveData such as accountInfo,
        // and the views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // requireArguments throws if the fragment was created without arguments, for example not
        // through newInstance.
        val details: ShareAccountInfo? = requireArguments().getParcelable(ARG_DETAILS)
        binding.setPrimaryViewModel(details)
        // A tap on a row copies that value and confirms it.
        val detailViewModel = DetailViewModel().apply { accountInfo.value = details }
        binding.setSecondaryViewModel(detailViewModel)
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed, even if the fragment lives on.
        detailViewModel.copyEvents.observe(viewLifecycleOwner) { value ->
            copyStringResourceToClipboard(R.string.account_label_accountDetails, value)
            Toast.makeText(requireContext(), R.string.account_label_accountDetailsCopied, Toast.LENGTH_SHORT).show()
        }
        return binding.root
    }

    companion object {
        /**
         * The same key is used to write the details in newInstance and to read them in
         * onCreateView.
         */
        private const val ARG_DETAILS = "details"

        fun newInstance(details: ShareAccountInfo) = BankDetailsPageFragment().apply {
            arguments = bundleOf(ARG_DETAILS to details)
        }
    }
}
