package sdk

/**
 * The activity that runs the identity-check steps, as a step screen asks it to move on: cancel
 * the flow, clear the current step, or proceed to the next one.
 */
interface NavigationHost {
    fun cancel()

    fun clear()

    fun proceed()
}
