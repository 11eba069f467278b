/*
 * Shows a dialog about insufficient funds. Its primary button only dismisses the dialog, while its
 * secondary button pops the navigation back stack instead.
 */
package tech.prirelix.global.feature.payment.bank.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import base.BaseDialogFragment

import databinding.PaymentPayBeneficiaryInsufficientFundsDialogBinding

internal class InsufficientFundsDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, and reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentPayBeneficiaryInsufficientFundsDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentPayBeneficiaryInsufficientFundsDialogBinding.inflate(inflater, container, false)
        // requireDialog throws IllegalStateException if the fragment has no dialog. When it does,
        // a tap outside the dialog cancels it.
        requireDialog().setCanceledOnTouchOutside(true)

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener {
            dismiss()
        }
        binding.secondaryButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
