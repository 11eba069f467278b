/*
 * Observer for a requested limit code; it launches LimitDataCollector for that code in
 * viewModelScope under the job key getLimit.
 */
package membership.limits

import androidx.lifecycle.viewModelScope

class LimitFetchHandler(
    private val viewModel: CustomizeLimitViewModel
) : (String) -> Unit {

    override fun invoke(limitCode: String) {
        viewModel.jobs.launch(
            "getLimit",
            viewModel.viewModelScope,
            LimitDataCollector(viewModel, limitCode)
        )
    }
}
