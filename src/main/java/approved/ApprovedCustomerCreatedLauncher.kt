/*
 * A no-argument callback that runs ApprovedLogoutJob in the fragment's view model scope, with the
 * view model's dispatcher passed as the error handler.
 */
package approved

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.user.status.approved.ApprovedFragment

internal class ApprovedCustomerCreatedLauncher(
    private val fragment: ApprovedFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        with(viewModel) {
            // The job is launched in viewModelScope, not in the fragment's scope, so its lifetime
            // follows the view model.
            viewModelScope.execute(dispatcher) {
                ApprovedLogoutJob(viewModel).run()
            }
        }
    }
}
