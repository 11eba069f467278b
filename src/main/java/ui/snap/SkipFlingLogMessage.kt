/*
 * Builds a log line for a fling skipped because the target was already reached, shown only when
 * invoked.
 */
package ui.snap

class SkipFlingLogMessage(
    private val velocity: Float,
    private val targetItem: SnapItemInfo?,
    private val targetIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return "Skipping fling: already at target. " + "vel:$velocity, " + "initial item: $targetItem, target: $targetIndex"
    }
}
