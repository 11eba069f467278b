/*
 * Shows the screen for paying one beneficiary. It injects dependencies, passes the beneficiary id
 * from the fragment arguments to the view model as paynextId and binds the layout to the view
 * model. A showSuccess event navigates to the given directions, while a goBack event or the
 * toolbar's navigation icon pops the back stack.
 */
package tech.prirelix.global.feature.payment.bank.pay.beneficiary

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseFragment

import databinding.PaymentPayBeneficiaryFragmentBinding

import di.Injector

import extensions.configScrollable

import paybeneficiary.PayBeneficiaryFragmentArgs
import paybeneficiary.PayBeneficiaryViewModel

import paymentbank.DaggerPaymentBankComponent

import tech.prirelix.global.R

internal class PayBeneficiaryFragment :
    BaseFragment<PayBeneficiaryViewModel, PaymentPayBeneficiaryFragmentBinding>(PayBeneficiaryViewModel::class.java, R.layout.payment_pay_beneficiary_fragment) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_PAY_BENEFICIARY

    /**
     * Built on first access, which happens in onCreate. A failed check or a null id throws
     * IllegalArgumentException, so a bad bundle makes fragment creation fail.
     */
    private val beneficiaryArgs by lazy {
        val bundle = requireArguments()
        // The navigation argument must be present and non-null
        if (!io.intercom.android.sdk.activities.b_2.a(PayBeneficiaryFragmentArgs::class.java, bundle, "beneficiaryId")) {
            throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
        }
        val beneficiaryId = bundle.getString("beneficiaryId")
            ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
        PayBeneficiaryFragmentArgs(beneficiaryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerPaymentBankComponent.builder()
            .appComponent(Injector.appComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Set after injection and super.onCreate, and only once per fragment instance, so
        // rebuilding the view does not write the id again.
        viewModel.paynextId.value = beneficiaryArgs.beneficiaryId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.configScrollable(binding.scrollView)

        binding.appBarLayout.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.appBarLayout.setOnMenuItemClickListener(this)

        viewModel.showSuccess.observe(this::onShowSuccess)
        viewModel.goBack.observe(this::onGoBack)
    }

}

private fun PayBeneficiaryFragment.onShowSuccess(directions: NavDirections) {
    findNavController().navigate(directions)
}

/**
 * The event payload is ignored: any emission pops the top back-stack entry, and the Boolean result
 * of popBackStack is discarded.
 */
private fun PayBeneficiaryFragment.onGoBack(data: Any?) {
    findNavController().popBackStack()
}
