/*
 * Loads one beneficiary for the detail view model: it sets viewState to LOADING, collects the
 * repository flow through catchByViewModel, and copies each emitted beneficiary into the view
 * model's state.
 */
package app.factory3

import android.content.res.Resources
import beneficiary.Beneficiary
import kotlinx.coroutines.flow.FlowCollector
import state.ContentState

class LoadBeneficiaryCoroutine(
    private val viewModel: BeneficiaryDetailViewModel,
    private val beneficiaryId: String,
    private val theme: Resources.Theme
) {
    suspend fun load() {
        viewModel.viewState.value = ContentState.LOADING

        with(viewModel) {
            beneficiaryRepository.getPaymentDetail(this@LoadBeneficiaryCoroutine.beneficiaryId)
                .catchByViewModel(dispatcherProvider, viewState)
        }
            .collect(BeneficiaryEmitter(viewModel, theme))
    }

    class BeneficiaryEmitter(
        val viewModel: BeneficiaryDetailViewModel,
        val theme: Resources.Theme
    ) : FlowCollector<Beneficiary> {
        override suspend fun emit(beneficiary: Beneficiary) {
            // CONTENT is set before the name and details are written, and each later emission
            // overwrites the earlier values.
            viewModel.viewState.value = ContentState.CONTENT
            viewModel.nameLiveData.value = beneficiary.userName
            viewModel.detailBinder.populate(beneficiary, null, theme)
        }
    }
}
