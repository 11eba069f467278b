/*
 * Calls the fragment's navigateToFaq each time completionEvent emits.
 */
package dashboard

class RefreshHandler(private val fragment: DashboardFragment) : (Unit) -> Unit {

  override fun invoke(it: Unit) {
    fragment.navigateToFaq()
  }
}
