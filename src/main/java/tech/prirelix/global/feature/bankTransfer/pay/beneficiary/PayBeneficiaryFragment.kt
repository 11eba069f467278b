/*
 * Pay screen for one beneficiary that exposes a fixed Screen value and reads a required
 * beneficiaryId argument. onCreate wires dependencies from a new component, runs the base setup,
 * then passes the id to the view model before any view exists. onViewCreated binds the layout,
 * links the app bar to the scroll view, and sends toolbar back presses to navigateUp. Details go
 * to a renderer and update-success events go to a navigation handler, both built around this
 * fragment.
 */
package tech.prirelix.global.feature.bankTransfer.pay.beneficiary

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen

import app.view.util.attachScrollChangeListener

import app.lifecycle.MainApplication

import app.ui.base.BaseBindingFragment

import pay.beneficiary.BeneficiaryListRenderer
import pay.beneficiary.BeneficiaryNavigationLambda
import pay.beneficiary.PayBeneficiaryFragmentArgs
import pay.beneficiary.PayBeneficiaryViewModel

import app.binding6.AppBarFormBinding

import injection.DaggerBankTransferComponent

import tech.prirelix.global.R

class PayBeneficiaryFragment :
  BaseBindingFragment<PayBeneficiaryViewModel, AppBarFormBinding>(
    PayBeneficiaryViewModel::class.java,
    R.layout.payment_pay_beneficiary_fragment
  ) {

  private val screenType = Screen.PAYMENT_PAY_BENEFICIARY

  override val screen get() = screenType
  // Reads the required "beneficiaryId" navigation argument
  private val beneficiaryArgs: PayBeneficiaryFragmentArgs by lazy {
    val bundle = requireArguments()
    // The class loader is set before any read so unparcelling uses the args class's loader.
    bundle.classLoader = PayBeneficiaryFragmentArgs::class.java.classLoader
    // An absent key and a null value each throw IllegalArgumentException on the first access of
    // beneficiaryArgs.
    if (!bundle.containsKey("beneficiaryId")) {
      throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
    }
    val beneficiaryId = bundle.getString("beneficiaryId")
      ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
    PayBeneficiaryFragmentArgs(beneficiaryId)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val component = DaggerBankTransferComponent(MainApplication.appComponent(), null)
    analyticsTracker = component.appComponent.analyticsTracker()
    viewModelFactory = component.viewModelFactory()
    uiHelper = component.appComponent.uiHelper()
    super.onCreate(savedInstanceState)
    // Setting the id here, after super.onCreate, runs once per fragment instance instead of once
    // per view, and is where a bad argument first throws.
    viewModel.beneficiaryIdLiveData.value = beneficiaryArgs.beneficiaryId
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = viewLifecycleOwner

    // The app bar reacts to scroll changes of this scroll view.
    binding.appBar.attachScrollChangeListener(binding.scrollView)
    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    // The view-model streams are observed only after binding, so handlers run while the view
    // lifecycle is active.
    observeData(viewModel.detailsMap, BeneficiaryListRenderer(this))
    observeData(viewModel.updateSuccessEvent, BeneficiaryNavigationLambda(this))
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
