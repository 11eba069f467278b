/*
 * Forwards each StartDestination event to the fragment's abstract handleEvent, which subclasses
 * implement.
 */
package app.hero.menu

class PriteFenEventHandler(private val fragment: PriteFenFragment<*>) : (StartDestination) -> Unit {
    override fun invoke(event: StartDestination) {
        fragment.handleEvent(event)
    }
}
