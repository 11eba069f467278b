/*
 * Starts observing one limit by launching ObserveLimitCoroutine in the view model's scope under
 * the fixed job key GET_LIMIT_KEY.
 */
package membership.limits

import androidx.lifecycle.viewModelScope

class GetLimitInvoker(private val viewModel: MembershipLimitDetailsViewModel) : (String) -> Unit {
    private companion object {
        const val GET_LIMIT_KEY: String = "getLimit"
    }

    override fun invoke(limitId: String) {
        // Every call uses the same key, so how an earlier job under that key is treated is up to
        // viewModel.jobs.
        viewModel.jobs.launch(GET_LIMIT_KEY, viewModel.viewModelScope) {
            ObserveLimitCoroutine(viewModel, limitId).invoke()
        }
    }
}
