/*
 * Turns each Boolean into a show or hide call on the fragment's activity-scoped
 * NavigationViewModel.
 */
package app.home

internal class LoadingStateObserver(
    private val fragment: HomeFragment
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        if (data) fragment.navigationViewModel.showLoading() else fragment.navigationViewModel.hideLoading()
    }
}
