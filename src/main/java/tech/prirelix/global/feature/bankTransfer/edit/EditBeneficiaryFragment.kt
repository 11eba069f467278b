/*
 * Edit screen for one beneficiary that exposes a fixed Screen value through screen and reads a
 * required beneficiaryId argument. onCreate wires the analytics tracker, factory and UI helper
 * from a new component before the base setup. Once the view exists, onViewCreated passes the id to
 * the view model, binds the layout and sends toolbar back presses to navigateUp. Details go to a
 * list renderer and navigation events go to a back handler, both built around this fragment.
 */
package tech.prirelix.global.feature.bankTransfer.edit

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen

import app.ui.base.BaseBindingFragment

import app.transfer.edit.BeneficiaryListRenderer
import app.transfer.edit.EditBeneficiaryFragmentArgs
import app.transfer.edit.EditBeneficiaryViewModel
import app.transfer.edit.NavigateBackHandler

import app.binding6.BaseFormBinding

import app.lifecycle.MainApplication

import injection.DaggerBankTransferComponent

import tech.prirelix.global.R

class EditBeneficiaryFragment : BaseBindingFragment<EditBeneficiaryViewModel, BaseFormBinding>(
  EditBeneficiaryViewModel::class.java,
  R.layout.payment_beneficiary_edit_fragment
) {

  private val screenType = Screen.PAYMENT_BENEFICIARY_EDIT

  override val screen get() = screenType
  // Reads the required "beneficiaryId" navigation argument
  private val beneficiaryArgs: EditBeneficiaryFragmentArgs by lazy {
    val bundle = requireArguments()
    // The class loader is set before any read so unparcelling uses the args class's loader.
    bundle.classLoader = EditBeneficiaryFragmentArgs::class.java.classLoader
    // A missing key and a null value both throw IllegalArgumentException on the first read of
    // beneficiaryArgs, with different messages.
    if (!bundle.containsKey("beneficiaryId")) {
      throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
    }
    val beneficiaryId = bundle.getString("beneficiaryId")
      ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
    EditBeneficiaryFragmentArgs(beneficiaryId)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val component = DaggerBankTransferComponent(MainApplication.appComponent(), null)
    analyticsTracker = component.appComponent.analyticsTracker()
    viewModelFactory = component.viewModelFactory()
    uiHelper = component.appComponent.uiHelper()
    // The dependencies must be set before super.onCreate, which is where the base class can first
    // use them.
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Running in onViewCreated writes the same id again each time the view is recreated, for
    // example when returning from the back stack.
    viewModel.beneficiaryIdState.value = beneficiaryArgs.beneficiaryId
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    // The renderer and handler receive this fragment rather than the binding.
    observeData(viewModel.details, BeneficiaryListRenderer(this))
    observeData(viewModel.navigation, NavigateBackHandler(this))
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
