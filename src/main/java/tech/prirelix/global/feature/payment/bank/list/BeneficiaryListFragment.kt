/*
 * Lists the beneficiaries in a swipe-to-refresh RecyclerView bound to its view model. Item taps,
 * long taps and action taps go from the adapter straight to view model handlers, and the view
 * model answers through LiveData. dataToShow replaces the adapter's items, dataReceived feeds an
 * ItemsObserver on the same adapter, isRefreshing drives the refresh spinner, and
 * openEditBeneficiary navigates to the given directions.
 */
package tech.prirelix.global.feature.payment.bank.list

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseFragment

import beneficiarylist.BeneficiaryListAdapter
import beneficiarylist.BeneficiaryListViewModel
import beneficiarylist.BeneficiaryLoadingDelegate

import databinding.PaymentBeneficiaryListFragmentBinding

import di.Injector

import extensions.configDefault

import observers.ItemsObserver

import paymentbank.DaggerPaymentBankComponent

import recycler.DelegateRecyclerAdapter

import tech.prirelix.global.R

internal class BeneficiaryListFragment :
    BaseFragment<BeneficiaryListViewModel, PaymentBeneficiaryListFragmentBinding>(BeneficiaryListViewModel::class.java, R.layout.payment_beneficiary_list_fragment) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_LIST_ACCOUNTS

    /**
     * Created once per fragment instance and kept across view recreations, so its click lambdas
     * are assigned again on each onViewCreated.
     */
    private val adapter by lazy { BeneficiaryListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerPaymentBankComponent.builder()
            .appComponent(Injector.appComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.accountsRv.configDefault()
        // Keeps the spinner's end offset and turns on its scaling
        binding.srLayout.setProgressViewEndTarget(true, binding.srLayout.progressViewEndOffset)
        // The RecyclerView gets a DelegateRecyclerAdapter that wraps the beneficiary adapter, plus
        // a BeneficiaryLoadingDelegate built on the view model.
        binding.accountsRv.adapter = DelegateRecyclerAdapter(adapter).apply {
            addDelegate(0, BeneficiaryLoadingDelegate(viewModel))
        }

        binding.appBarLayout.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.appBarLayout.setOnMenuItemClickListener(this)

        adapter.onItemClick = { viewModel.onClickBeneficiary(it) }
        // Passes the item to the view model and always yields true.
        adapter.onItemLongClick = {
            viewModel.onLongClickBeneficiary(it)
            true
        }
        adapter.onItemActionClick = { viewModel.onActionBeneficiary(it) }

        // This is the only observer here that is tied explicitly to viewLifecycleOwner, so it
        // stops when the view is destroyed.
        viewModel.dataReceived.observe(viewLifecycleOwner, ItemsObserver(adapter))
        viewModel.dataToShow.observe { adapter.setItems(it) }
        viewModel.openEditBeneficiary.observe(this::onOpenEditBeneficiary)
        viewModel.isRefreshing.observe { binding.srLayout.isRefreshing = it }
    }

}

private fun BeneficiaryListFragment.onOpenEditBeneficiary(directions: NavDirections) {
    findNavController().navigate(directions)
}
