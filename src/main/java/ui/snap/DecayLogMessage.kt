/*
 * Builds a fling-decay log line from the velocity, distance and current item, but only when invoke
 * is called.
 */
package ui.snap

class DecayLogMessage(
    private val initialVelocity: Float,
    private val flingDistance: Float,
    private val currentItem: SnapItemInfo?
) : () -> Any {
    override fun invoke(): String {
        return "canDecayBeyondCurrentItem. " + "initialVelocity: " + "$initialVelocity, " + "flingDistance: $flingDistance, " + "current item: $currentItem"
    }
}
