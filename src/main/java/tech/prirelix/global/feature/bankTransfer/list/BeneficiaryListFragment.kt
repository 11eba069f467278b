/*
 * Lists beneficiaries in a refreshable list with a header row and a fixed Screen value. onCreate
 * wires dependencies from a new component before the base setup. onViewCreated binds the layout,
 * wraps the adapter so the header sits in front of the items, and gives the adapter three
 * callbacks built around this fragment. Beneficiary lists feed the adapter, and navigation,
 * message and removal events each go to their own handler.
 */
package tech.prirelix.global.feature.bankTransfer.list

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen

import app.recyclerview.adapters.HeaderFooterAdapter

import app.ui.base.BaseBindingFragment

import app.binding6.RefreshListBinding

import beneficiaryList.BeneficiaryHeaderDelegate
import beneficiaryList.BeneficiaryListAdapter
import beneficiaryList.BeneficiaryListViewModel
import beneficiaryList.ShowDetailsLambda
import beneficiaryList.ShowRemoveLambda
import beneficiaryList.RemoveBeneficiaryLambda
import beneficiaryList.NavigateLambda
import beneficiaryList.NavigateToSearchLambda
import beneficiaryList.RefreshingLambda

import app.lifecycle.MainApplication

import injection.DaggerBankTransferComponent

import tech.prirelix.global.R

class BeneficiaryListFragment :
  BaseBindingFragment<BeneficiaryListViewModel, RefreshListBinding>(
    BeneficiaryListViewModel::class.java,
    R.layout.payment_beneficiary_list_fragment
  ) {

  private val screenType = Screen.PAYMENT_LIST_ACCOUNTS

  override val screen get() = screenType
  override fun onCreate(savedInstanceState: Bundle?) {
    val component = DaggerBankTransferComponent(MainApplication.appComponent(), null)
    // The tracker, factory and helper are assigned before super.onCreate so the base class sees
    // them set.
    analyticsTracker = component.appComponent.analyticsTracker()
    viewModelFactory = component.viewModelFactory()
    uiHelper = component.appComponent.uiHelper()
    super.onCreate(savedInstanceState)
  }

  /**
   * As a lazy field, one adapter instance outlives view recreation and is reused by each new
   * RecyclerView.
   */
  private val adapter by lazy { BeneficiaryListAdapter() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      setViewModel(this@BeneficiaryListFragment.viewModel)
      lifecycleOwner = viewLifecycleOwner

      refreshLayout.apply {
        // Passing the current end offset keeps the spinner's resting position and only turns on
        // its scaling.
        setProgressViewEndTarget(true, refreshLayout.getProgressViewEndOffset())
      }

      recyclerView.adapter = HeaderFooterAdapter(adapter).apply {
        // The header delegate gets the view model, not the fragment, so header content comes from
        // the same state as the layout.
        this.setHeader(0, BeneficiaryHeaderDelegate(this@BeneficiaryListFragment.viewModel))
      }
      toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    // The callbacks are set before the first list is submitted, so rows bound from that list
    // already have handlers.
    adapter.detailsCallback = ShowDetailsLambda(this)
    adapter.removeCallback = ShowRemoveLambda(this)
    adapter.removeBeneficiaryCallback = RemoveBeneficiaryLambda(this)
    // This observes directly with the view lifecycle owner instead of going through observeData
    // like the other streams.
    viewModel.beneficiaries.observe(viewLifecycleOwner,
      adapter::submitList)
    observeData(viewModel.navigationEvents, NavigateLambda(this))
    observeData(viewModel.messageEvents, NavigateToSearchLambda(this))
    // This handler gets the binding rather than the fragment, so it works on the layout's views.
    observeData(viewModel.removeSucceeded, RefreshingLambda(binding))
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
