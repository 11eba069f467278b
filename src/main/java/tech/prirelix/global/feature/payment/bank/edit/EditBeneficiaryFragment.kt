/*
 * Shows the edit screen for one beneficiary. It injects its dependencies, reads the beneficiary id
 * from the fragment arguments, passes the id to the view model and binds the layout to that view
 * model. Navigation follows view model events: a delete-dialog event navigates to the given
 * directions, and a go-back event or the toolbar's navigation icon pops the back stack.
 */
package tech.prirelix.global.feature.payment.bank.edit

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseFragment

import databinding.PaymentBeneficiaryEditFragmentBinding

import di.Injector

import editbeneficiary.EditBeneficiaryFragmentArgs
import editbeneficiary.EditBeneficiaryViewModel

import paymentbank.DaggerPaymentBankComponent

import tech.prirelix.global.R

internal class EditBeneficiaryFragment :
    BaseFragment<EditBeneficiaryViewModel, PaymentBeneficiaryEditFragmentBinding>(EditBeneficiaryViewModel::class.java, R.layout.payment_beneficiary_edit_fragment) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_BENEFICIARY_EDIT

    /**
     * Built on first access, which is in onViewCreated. It throws IllegalArgumentException when
     * the check below fails or the stored id is null, so a bad bundle makes the screen fail when
     * its view is created.
     */
    private val beneficiaryArgs by lazy {
        val bundle = requireArguments()
        // The navigation argument must be present and non-null
        if (!io.intercom.android.sdk.activities.b_2.a(EditBeneficiaryFragmentArgs::class.java, bundle, "beneficiaryId")) {
            throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
        }
        val beneficiaryId = bundle.getString("beneficiaryId")
            ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
        EditBeneficiaryFragmentArgs(beneficiaryId)
    }

    /**
     * Injection runs before super.onCreate, so injected members are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerPaymentBankComponent.builder()
            .appComponent(Injector.appComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the id is written again each time the fragment's view is
        // rebuilt, for example after returning from the back stack.
        viewModel.beneficiaryId.value = beneficiaryArgs.beneficiaryId

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.appBarLayout.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.appBarLayout.setOnMenuItemClickListener(this)

        viewModel.showDeleteBeneficiaryDlg.observe(this::onShowDeleteBeneficiaryDlg)
        viewModel.goBack.observe(this::onGoBack)
    }

}

private fun EditBeneficiaryFragment.onShowDeleteBeneficiaryDlg(directions: NavDirections) {
    findNavController().navigate(directions)
}

private fun EditBeneficiaryFragment.onGoBack(data: Any?) {
    findNavController().popBackStack()
}
