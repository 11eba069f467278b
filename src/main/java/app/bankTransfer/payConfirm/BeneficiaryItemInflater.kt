/*
 * Inflates one beneficiary row binding under the given parent without attaching it, leaving
 * attachment to the list that owns the row.
 */
package app.bankTransfer.payConfirm

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding6.PaymentPayBeneficiaryFieldItemBinding

internal object BeneficiaryItemInflater : (LayoutInflater, ViewGroup) -> PaymentPayBeneficiaryFieldItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PaymentPayBeneficiaryFieldItemBinding {
        return PaymentPayBeneficiaryFieldItemBinding.inflate(inflater, parent, false)
    }
}
