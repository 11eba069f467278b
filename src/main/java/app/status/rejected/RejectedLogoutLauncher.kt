package app.status.rejected

import tech.prirelix.global.feature.user.status.rejected.RejectedFragment

/** The confirmed logout of the rejected-status screen: its view model logs the user out. */
class RejectedLogoutLauncher(private val fragment: RejectedFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onLogoutClicked()
    }
}
