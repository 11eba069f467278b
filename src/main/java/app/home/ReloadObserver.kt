/*
 * Calls navigateToFaq on the fragment for each completion event, ignoring the Unit payload.
 */
package app.home

internal class ReloadObserver(
    private val fragment: HomeFragment
) : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        fragment.navigateToFaq()
    }
}
