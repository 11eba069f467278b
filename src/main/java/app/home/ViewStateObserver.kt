/*
 * Applies each HomeState to the fragment, then marks a state as received. The flag is therefore
 * still false while the first state after view creation is being applied.
 */
package app.home

internal class ViewStateObserver(
    private val fragment: HomeFragment
) : (HomeState) -> Unit {
    override fun invoke(data: HomeState) {
        fragment.applyState(fragment.binding, data)
        fragment.hasReceivedState = true
    }
}
