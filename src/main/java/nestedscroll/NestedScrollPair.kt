/*
 * Chains two nested scroll handlers so a caller can treat a parent and child pair as a single
 * NestedScrollSource. In each phase, the second handler is offered only what the first left over.
 * Both handlers are vars and can be replaced between calls.
 */
package nestedscroll

import app.geometry.Offset
import app.unit.Velocity

/**
 * Pre-phases go to [parent] first, post-phases go to [child] first; the results are summed.
 */
internal class NestedScrollPair(
    var parent: NestedScrollSource,
    var child: NestedScrollSource
) : NestedScrollSource {

    override fun onPreScroll(deltaOffset: Offset, source: Int): Offset {
        val consumedByParent = parent.onPreScroll(deltaOffset, source)
        // For example, a delta of (0,10) with the parent consuming (0,4) leaves (0,6) for the
        // child. If the child takes all (0,6), the pair reports (0,10).
        val newAvailable = deltaOffset - consumedByParent
        return consumedByParent + child.onPreScroll(newAvailable, source)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: Int
    ): Offset {
        val consumedByChild = child.onPostScroll(consumed, available, source)
        val newAvailable = available - consumedByChild

        // The parent is told the original consumed amount plus the child's share, so it sees
        // everything used below it.
        val totalConsumed = consumed + consumedByChild
        val consumedByParent =
            parent.onPostScroll(totalConsumed, newAvailable, source)

        return consumedByChild + consumedByParent
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val consumedByParent = parent.onPreFling(available)
        val newAvailable = available - consumedByParent
        return consumedByParent + child.onPreFling(newAvailable)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val consumedByChild = child.onPostFling(consumed, available)
        val newAvailable = available - consumedByChild
        val totalConsumed = consumed + consumedByChild

        val consumedByParent = parent.onPostFling(totalConsumed, newAvailable)

        return consumedByChild + consumedByParent
    }
}
