/*
 * Contract for building beneficiary rows: populate computes them from a beneficiary, an optional
 * quote and a theme, and details exposes the result read-only.
 */
package app.bankTransfer.payConfirm

import android.content.res.Resources
import androidx.lifecycle.LiveData
import beneficiary.Beneficiary
import fx.PaymentQuote

interface BeneficiaryDetailsSource {

    fun populate(beneficiary: Beneficiary, quote: PaymentQuote?, theme: Resources.Theme)

    val details: LiveData<List<BeneficiaryDetailsModel>>
}
