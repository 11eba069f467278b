package app.livedata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** Sends the navigation action with the id, which carries no arguments, to the screen through the event. */
fun dispatchNavigation(actionId: Int, event: SingleLiveEvent<NavDirections>) {
    event.value = ActionOnlyNavDirections(actionId)
}
