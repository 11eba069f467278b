package app.status.rejected

import error.presentation.ErrorPresenter
import tech.prirelix.global.feature.user.status.rejected.RejectedFragment

/**
 * Shows each error of the rejected screen the way the screens show errors.
 */
class RejectedDialogAction(private val fragment: RejectedFragment) : (ErrorPresenter) -> Unit {
    override fun invoke(error: ErrorPresenter) {
        fragment.showError(error)
    }
}
