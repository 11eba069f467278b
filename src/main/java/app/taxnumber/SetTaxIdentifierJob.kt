/*
 * Saves a TIN-type tax residence built from the view model's current country and input.
 * residenceInfo must already hold a value, or execute throws.
 */
package app.taxnumber

import app.kyc2.TaxResidence
import app.onboarding.TaxIdType

class SetTaxIdentifierJob(private val viewModel: BaseTaxNumberViewModel) : suspend () -> Unit {

    override suspend fun invoke() = execute()

    fun execute() {
        TaxResidence(
            residence = viewModel.residenceInfo.value!!.country,
            tinType = TaxIdType.TIN,
            value = viewModel.tinInput.value,
        ).let { viewModel.setResidency(it) }
    }
}
