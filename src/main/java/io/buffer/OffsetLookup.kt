package io.buffer

import bytes.SegmentedIndex

/**
 * Binary search over the segment offsets of a segmented byte string.
 */
object OffsetLookup {
    /**
     * Returns the index of the segment that holds the byte at [offset].
     */
    @JvmStatic
    fun indexOfOffset(segmentedIndex: SegmentedIndex, offset: Int): Int {
        val offsets: IntArray = segmentedIndex.offsets
        // Searches for offset + 1. With offsets [3, 7, 10], offset 2 matches index 0 and offset 4
        // returns 1.
        val key: Int = offset + 1
        var lo = 0
        var hi = segmentedIndex.segments.size - 1
        while (lo <= hi) {
            // Infix ushr binds looser than +, so this is (lo + hi) ushr 1. The unsigned shift
            // keeps the midpoint non-negative even if the sum overflows.
            val mid: Int = lo + hi ushr 1
            val midVal: Int = offsets[mid]
            if (midVal < key) {
                lo = mid + 1
            } else if (midVal > key) {
                hi = mid - 1
            } else {
                // It's a match
                return mid
            }
        }
        // It's not a match; return the insertion point.
        return (-lo - 1).inv()
    }
}
