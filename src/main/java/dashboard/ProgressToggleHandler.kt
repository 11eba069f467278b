/*
 * Maps the view model's refresh flag to the shared loading indicator: true shows it and false
 * hides it.
 */
package dashboard

class ProgressToggleHandler(private val fragment: DashboardFragment) : (Boolean) -> Unit {

  override fun invoke(it: Boolean) {
    if (it) {
      fragment.navigationViewModel.showLoading()
    } else {
      fragment.navigationViewModel.hideLoading()
    }
  }
}
