/*
 * Holds a start destination in navigationEvents. It is HOME at first, becomes DASHBOARD after
 * reloadData, and returns to HOME on back press.
 */
package app.hero.menu

class DefaultStartDestinationState : PriteFenViewModel() {
    init {
        navigationEvents.value = StartDestination.HOME
    }

    override fun isReady() : Boolean {
        // Returns true only when the value had moved off HOME, and resets it to HOME in the same
        // call, so a second call in a row returns false.
        return if (navigationEvents.value != StartDestination.HOME) {
            navigationEvents.value = StartDestination.HOME
            true
        } else false
    }

    override fun reloadData() {
        navigationEvents.value = StartDestination.DASHBOARD
    }

    override fun onBackPressed() {
        navigationEvents.value = StartDestination.HOME
    }
}
