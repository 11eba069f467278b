/*
 * Saves one residence step through the view model's repository, showing loading while the save is
 * suspended and content after it.
 */
package app.calrator

import app.kyc2.TaxResidence
import state.ContentState

suspend fun removeResidenceCountry(viewModel : CalraTorCountryViewModel, residencyCountry: TaxResidence){
    viewModel.viewState.value = ContentState.LOADING
    viewModel.repository.saveStep(residencyCountry)
    viewModel.viewState.value = ContentState.CONTENT
}
