/*
 * Tells a snapping fling which item of a lazy list to land on. Layout data read from listState
 * feeds visibleItems, itemCount and the scroll checks, and the getters recompute on every read.
 * findCenterItem picks the last item at or before its snap position given by layoutOffset.
 * indexToOffset turns an index into the scroll distance to its snap point. calculateFlingTarget
 * combines these with averageItemSize to choose the index to stop on.
 */
package ui.snap

import a0.a
import a0.u_2
import f0.h_2
import logging.SnapLogger
import kotlin.math.roundToInt
import kotlin.math.truncate

/**
 * Implementation of [SnapLayoutInfo] that provides information about the current state of a lazy
 * list.
 */
class ListSnapState(
    private val listState: h_2,
    private val layoutOffset: (SnapLayoutInfo, SnapItemInfo) -> Int,
    initialTargetIndex: Int = 0
) : SnapLayoutInfo() {

    /**
     * Always 0, so ListSnapOffsets.centerOffset centres items across the whole viewportSize.
     */
    override val startIndex: Int
        get() = 0

    private val targetIndex = o0.c(initialTargetIndex)

    override val viewportSize: Int
        get() = listState.f().c() - targetIndex.value

    val itemCount: Int
        get() = listState.f().e()

    /**
     * True when the last item is not the list's final index or still reaches past viewportSize;
     * false when there are no items.
     */
    override val canScrollForward: Boolean
        get() = listState.f().a().lastOrNull()?.run { index < itemCount - 1 || offset + size > viewportSize } ?: false

    /**
     * True when the first item is not index 0 or starts before the leading edge.
     */
    override val canScrollBackward: Boolean
        get() = listState.f().a().firstOrNull()?.run { index > 0 || offset < 0 } ?: false

    override val visibleItems: Sequence<SnapItemInfo>
        get() = listState.f().a().asSequence().map(::ListItemInfo)

    /**
     * Returns -1 when there are no items or their span is zero. Example: items at offsets 0 and
     * 110, each 100 wide, span 210, and the gap between the first two is 10, so the result is (210
     * + 10) / 2 = 110.
     */
    private val averageItemSize: Float
        get() {
            val layoutInfo = listState.f()
            if (layoutInfo.a().isEmpty()) return -1f

            val firstItem = layoutInfo.a().minByOrNull { it.offset } ?: return -1f
            val lastItem = layoutInfo.a().maxByOrNull { it.offset + it.size } ?: return -1f

            val childrenMaxSize = maxOf(firstItem.offset + firstItem.size, lastItem.offset + lastItem.size) - minOf(firstItem.offset, lastItem.offset)
            if (childrenMaxSize == 0) return -1f

            // Spacing between the first two visible items
            val childrenDiffSize = when (listState.f().a().size >= 2) {
                true -> listState.f().a()[1].offset - (listState.f().a()[0].offset + listState.f().a()[0].size)
                else -> 0
            }
            return (childrenMaxSize + childrenDiffSize).toFloat() / layoutInfo.a().size
        }

    /**
     * Returns the index of the item to snap to after a fling with [initialVelocity], with the fling
     * distance kept within the given maximum.
     */
    override fun calculateFlingTarget(initialVelocity: Float, generator: u_2<Float>, can_fling_beyond_item: Float): Int {
        // Without an item at or before its snap point there is no index to start from, so -1 is
        // returned.
        val current_item = findCenterItem() ?: return -1
        val distancePerChild = averageItemSize
        // A non-positive average gives nothing to estimate with, so the fling stays on the current
        // item.
        if (distancePerChild <= 0) {
            return current_item.getIndex()
        }

        // Clamping to ±can_fling_beyond_item keeps a long fling within that distance.
        val flingDistance = generator.a(0f, initialVelocity).coerceIn(-can_fling_beyond_item, can_fling_beyond_item)
        val next_item = indexToOffset(current_item.getIndex() + 1)
        // The current item sits at or before its snap point, so prev_item is zero or negative.
        val prev_item = indexToOffset(current_item.getIndex())

        // The fling stops before reaching either neighbouring snap point, so the nearer one wins:
        // next_item 30 and prev_item -70 pick the next index, because 30 < 70.
        val canDecayBeyondCurrentItem = flingDistance >= 0f && flingDistance < next_item || flingDistance < 0f && flingDistance > prev_item
        if (canDecayBeyondCurrentItem) {
            return when {
                next_item < -prev_item -> (current_item.getIndex() + 1).coerceIn(0, itemCount - 1)
                else -> current_item.getIndex()
            }
        }

        // This is the distance still left after passing the first snap point in the velocity's
        // direction.
        val flingDistanceToEscapePosition = flingDistance - when {
            initialVelocity > 0 -> next_item
            else -> prev_item
        }
        // Example: flingDistance 500, next_item 40 and distancePerChild 110 give (500 - 40) / 110
        // = 4.18. That truncates to 4, and a forward fling adds 1, so the target is the current
        // index + 5.
        val indexDelta = truncate(flingDistanceToEscapePosition / distancePerChild)
        val roundedIndexDelta = when {
            initialVelocity > 0 -> indexDelta.toInt() + 1
            else -> indexDelta.toInt()
        }

        SnapLogger.log {
            "current item: " +
                    "$current_item, " +
                    "distancePerChild: $distancePerChild, " +
                    "maximumFlingDistance: $can_fling_beyond_item, " +
                    "flingDistance: $flingDistance, " +
                    "indexDelta: $roundedIndexDelta"
        }

        // The result is clamped to 0..itemCount-1.
        return (current_item.getIndex() + roundedIndexDelta).coerceIn(0, itemCount - 1)
    }

    /**
     * A visible item gives an exact distance. Any other index is extrapolated from the center
     * item: center offset -20, snap offset 0, average 110 and an index three ahead give -20 + 330
     * = 310. Without a center item the result is 0.
     */
    override fun indexToOffset(index: Int): Int {
        val itemInfo = visibleItems.firstOrNull { it.getIndex() == index }
        if (itemInfo != null) {
            return itemInfo.getOffset() - layoutOffset(this, itemInfo)
        }

        val currentItem = findCenterItem() ?: return 0

        val positionDelta = index - currentItem.getIndex()
        val offset = averageItemSize * positionDelta
        return currentItem.getOffset() + offset.roundToInt() - layoutOffset(this, currentItem)
    }

    /**
     * The last visible item whose offset is at or before its snap offset.
     */
    override fun findCenterItem(): SnapItemInfo? =
        visibleItems.lastOrNull { it.getOffset() <= layoutOffset(this, it) }
}
