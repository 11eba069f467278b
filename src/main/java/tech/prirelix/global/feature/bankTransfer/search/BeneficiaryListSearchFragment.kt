/*
 * Shows a searchable list of beneficiaries. Dependencies are injected before the base class is
 * created. The layout is bound to the view model, and the list adapter is wrapped in a
 * header/footer adapter for the recycler view. The list's item callbacks and five view model
 * streams are each handed to handler objects that hold this fragment.
 */
package tech.prirelix.global.feature.bankTransfer.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.Screen
import app.binding6.PaymentBeneficiarySearchFragmentBinding
import injection.DaggerBankTransferComponent
import app.lifecycle.MainApplication
import app.payment.beneficiary.PaymentBeneficiarySearchHeader
import app.recyclerview.adapters.HeaderFooterAdapter
import app.ui.base.BaseBindingFragment
import beneficiaryList.BeneficiaryListAdapter
import bankTransfer.beneficiarySearch.support.BeneficiaryListSearchViewModel
import bankTransfer.beneficiarySearch.support.BeneficiaryDetailLambda
import bankTransfer.beneficiarySearch.support.ContentStateLambda
import bankTransfer.beneficiarySearch.support.NavigateLambda
import bankTransfer.beneficiarySearch.support.PayBeneficiaryLambda
import bankTransfer.beneficiarySearch.support.PopBackStackLambda
import bankTransfer.beneficiarySearch.support.RemoveBeneficiaryLambda
import bankTransfer.beneficiarySearch.support.ScrollToTopLambda
import bankTransfer.beneficiarySearch.support.SubmitListLambda
import tech.prirelix.global.R

class BeneficiaryListSearchFragment
    : BaseBindingFragment<BeneficiaryListSearchViewModel, PaymentBeneficiarySearchFragmentBinding>(
    BeneficiaryListSearchViewModel::class.java,
    R.layout.payment_beneficiary_search_fragment
) {

    // Created on first access: either when defaultAdapter wraps it or when onViewCreated sets its
    // callbacks. The same instance then lasts for the fragment's lifetime, so a recreated view
    // gets the adapter back with its callbacks already set.
    val searchState: BeneficiaryListAdapter by lazy {
        BeneficiaryListAdapter()
    }

    val defaultAdapter by lazy {
        HeaderFooterAdapter(searchState)
    }

    val recipientState by lazy {
        PaymentBeneficiarySearchHeader()
    }

    override val screen get() = Screen.PAYMENT_LIST_ACCOUNTS

    companion object {
        internal const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are filled before the base
        // class's own creation logic runs.
        DaggerBankTransferComponent(MainApplication.component, null)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Data-bound values in the layout follow the view's lifecycle rather than the
            // fragment's, so updates stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@BeneficiaryListSearchFragment.viewModel)
            toolbar.setNavigationOnClickListener {
                navigateUp()
            }
            // This uses the fragment's lifecycleScope, so focus is requested only after the
            // fragment reaches STARTED, not while the view is still being set up.
            lifecycleScope.launchWhenStarted {
                searchInput.requestFocus()
            }
            recyclerView.adapter = defaultAdapter
        }

        // Both item callbacks keep a reference to this fragment, and they are set again on the
        // same adapter every time the view is created.
        with(searchState) {
            detailsCallback = PayBeneficiaryLambda(this@BeneficiaryListSearchFragment)
            removeCallback = BeneficiaryDetailLambda(this@BeneficiaryListSearchFragment)
        }

        // Each stream is paired with a handler built around this fragment, and the handlers are
        // registered after the adapter is attached.
        observeData(viewModel.beneficiaryList, SubmitListLambda(this))
        observeData(viewModel.navigationEvents, NavigateLambda(this))
        observeData(viewModel.closeEvent, PopBackStackLambda(this))
        observeData(viewModel.resultState, ContentStateLambda(this))
        observeData(viewModel.loadCompleteEvent, ScrollToTopLambda(this))
    }
}
