package bankTransfer.beneficiarySearch.support

import android.content.res.Resources
import state.ContentState
import app.ui.state.ContentStateMapper
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import tech.prirelix.global.R

/**
 * Sets LOADING before collecting; each emitted list then replaces the list, its content state and
 * the empty message. Errors go through catchByViewModel.
 */
suspend fun BeneficiaryListSearchViewModel.GetBeneficiariesCoroutine(
    viewModel: BeneficiaryListSearchViewModel,
    query: String,
    theme: Resources.Theme
) {
    //show loading indicator
    resultState.value = ContentState.LOADING

    viewModel.repository.getPaymentHistory(query).catchByViewModel(
        viewModel.dispatchers,
        viewModel.resultState
    ).collect { beneficiaryList ->

        // beneficiaries list shown to the user
        viewModel.beneficiaryList.value = beneficiaryList

        // show final state of beneficiaries
        viewModel.resultState.value = ContentStateMapper.fromList(beneficiaryList)

        // notify that a list was loaded
        viewModel.loadCompleteEvent.value = Unit

        // With no query the general empty text shows; otherwise the query is formatted into the
        // no-match text.
        viewModel.emptyMessage.value = if (query.isEmpty()) {
            // message for an empty list without a query
            theme.getThemeString(R.string.payment_label_beneficiaryListEmptyDescription)
        } else {
            // provide with feedback when no beneficiaries match the criteria
            theme.getFormattedThemeString(R.string.payment_label_beneficiarySearchEmptyDescription, query)
        }
    }
}
