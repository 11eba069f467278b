/*
 * A Listener whose onEvent ignores every value it receives.
 */
package ui.shape

/** No-op listener. */
open class NoOpListener : Listener {
    override fun onEvent(value: Any) = Unit
}
