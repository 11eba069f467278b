/*
 * Shows one beneficiary's details in a dialog that taps outside or back can dismiss, with its view
 * model kept on the current navigation back stack entry. onCreate builds a fresh component, sets
 * the factory and UI helper, runs the base setup, then hands the beneficiaryId argument to the
 * view model. onCreateView binds the layout, sends each detail list to the adapter and passes
 * three event streams to handler objects built around this dialog.
 */
package tech.prirelix.global.feature.bankTransfer.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.bankTransfer.payConfirm.BeneficiaryItemsAdapter

import app.factory3.BeneficiaryDetailDialogArgs
import app.factory3.BeneficiaryDetailViewModel
import app.factory3.PayNavigationHandler
import app.factory3.EditNavigationHandler
import app.factory3.DeleteNavigationHandler

import app.lifecycle.MainApplication

import app.ui.base.BaseViewModelFragment

import app.binding6.PaymentBeneficiaryDetailBottomSheetBinding

import injection.DaggerBankTransferComponent

class BeneficiaryDetailDialog : BaseViewModelFragment<BeneficiaryDetailViewModel>(BeneficiaryDetailViewModel::class.java) {

  // Reads the required "beneficiaryId" navigation argument
  private val beneficiaryArgs: BeneficiaryDetailDialogArgs by lazy {
    val bundle = requireArguments()
    // The class loader is set before any read so the bundle unparcels with the args class's
    // loader.
    bundle.classLoader = BeneficiaryDetailDialogArgs::class.java.classLoader
    // A missing key and a key holding null are two separate failures, each thrown as
    // IllegalArgumentException the first time beneficiaryArgs is read.
    if (!bundle.containsKey("beneficiaryId")) {
      throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
    }
    val beneficiaryId = bundle.getString("beneficiaryId")
      ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
    BeneficiaryDetailDialogArgs(beneficiaryId)
  }
  private val adapter = BeneficiaryItemsAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    // The second constructor argument is null, and each onCreate builds a new component.
    val component = DaggerBankTransferComponent(MainApplication.appComponent(), null)
    viewModelFactory = component.viewModelFactory()
    uiHelper = component.appComponent.uiHelper()
    // The factory and helper are assigned before super.onCreate so they are set when the base
    // class runs; createViewModel reads viewModelFactory.
    super.onCreate(savedInstanceState)
    // This comes after super.onCreate so viewModel exists, and it is where the lazy argument parse
    // first runs and can throw.
    viewModel.beneficiaryId.value = beneficiaryArgs.beneficiaryId
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = PaymentBeneficiaryDetailBottomSheetBinding.inflate(inflater, container, false)

    // requireDialog throws if this fragment is not being shown as a dialog.
    requireDialog().apply {
      setCanceledOnTouchOutside(true)
      setCancelable(true)
    }

    // Without a lifecycle owner, LiveData expressions in the layout would not update.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    binding.listView.adapter = adapter
    // Each emitted list replaces the adapter's items.
    observeLiveData(viewModel.detailBinder.details, adapter::setItems)
    observeLiveData(viewModel.errorEvent8, PayNavigationHandler(this))
    observeLiveData(viewModel.messageEvent2, EditNavigationHandler(this))
    observeLiveData(viewModel.navigateEvent, DeleteNavigationHandler(this))
    return binding.root
  }

  // The view model is scoped to the current back stack entry
  override fun createViewModel(): BeneficiaryDetailViewModel {
    // The !! throws if the nav controller has no current entry; the view model lives as long as
    // that entry and is shared with anything else scoped to it.
    val viewModelStoreOwner = NavHostFragment.findNavController(this).currentBackStackEntry!!
    val factory = viewModelFactory
    return ViewModelProvider(viewModelStoreOwner.viewModelStore, factory).get(BeneficiaryDetailViewModel::class.java)
  }
}
