/*
 * Fills in accessibility collection-item data for semantics nodes. applyCollectionItemInfo first
 * handles an explicit collection-item marker. Then, when the parent carries collection info, it
 * treats the node as an implicit item among the parent's children that hold a selected key. It
 * calls isRowLayout on those peers to decide whether the node's position becomes a column index or
 * a row index. hasCollectionRole is a separate check for an index or collection info, and the
 * object keeps no state.
 */
package app.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import geometry.PackedVector
import packing.VectorPacking
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.getOrNull
import kotlin.math.abs

/**
 * Helper for exposing collection item information of semantics nodes to accessibility services.
 */
object AccessibilityCollectionHelper {

    /**
     * Sums the distances between the top-left corners of neighbouring nodes and
     * reports whether they are spread more horizontally than vertically.
     */
    fun isRowLayout(siblings: List<SemanticsNode>): Boolean {
        // Zero or one sibling counts as a row, so a lone item ends up at row 0, column 0 in
        // applyCollectionItemInfo.
        if (siblings.size < 2) return true

        val nodes = if (siblings.size <= 1) {
            emptyList<PackedVector>()
        } else {
            // Each adjacent pair in list order yields one packed pair of absolute differences
            // between the two top-left corners. So n siblings give n - 1 pairs, and the list order
            // matters, not the on-screen order.
            siblings.zipWithNext { current, next ->
                val startA = current.boundsInRoot.topLeft
                val startB = next.boundsInRoot.topLeft
                val dx = abs(PackedVector.x(startA) - PackedVector.x(startB))
                val dy = abs(PackedVector.y(startA) - PackedVector.y(startB))
                PackedVector(VectorPacking.pack(dx, dy))
            }
        }

        // With exactly two siblings, the one pair is compared directly. For example, with dx 100
        // and dy 5 read back unchanged, 5 < 100 gives true; a tie gives false.
        if (nodes.size == 1) {
            return PackedVector.y(nodes.single().packed) < PackedVector.x(nodes.single().packed)
        }

        // With three or more siblings, all pairs are combined with PackedVector.add, and the two
        // readings of the total are compared at the end.
        val reducedX = if (nodes.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        } else {
            nodes.reduce { acc, next -> PackedVector(PackedVector.add(acc.packed, next.packed)) }
        }

        val maxDistX = PackedVector.x(reducedX.packed)
        val maxYDiff = if (nodes.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        } else {
            val first = nodes.first()
            val second = nodes.drop(1).fold(first) { acc, next -> PackedVector(PackedVector.add(acc.packed, next.packed)) }
            PackedVector.y(second.packed)
        }

        // The comparison is strict, so equal totals report false, which applyCollectionItemInfo
        // maps to a column layout where the position becomes the row index.
        return maxYDiff < maxDistX
    }

    /**
     * Checks if the semantics node has any role related to collection (Index or CollectionInfo).
     */
    fun hasCollectionRole(node: SemanticsNode): Boolean {
        // A key counts only when getOrNull yields a non-null value for it.
        val hasIndex = node.config.getOrNull(SemanticsProperties.IndexKey) != null
        val hasInfo = node.config.getOrNull(SemanticsProperties.CollectionInfoKey) != null
        return hasIndex || hasInfo
    }


    /**
     * Both steps can run for one node; step 2 calls setCollectionItemInfo again and replaces what
     * step 1 set. Step 2 sets nothing when the node has no parent, the parent lacks collection
     * info, the node lacks the selected key, or the node's id is not among the filtered children.
     */
    fun applyCollectionItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
        val config = node.config
        // 1. Explicitly defined as a Collection Item
        if (config.getOrNull(SemanticsProperties.CollectionItemInfoKey) != null) {
            // A missing selected value defaults to false. Position and spans are all 0 here
            // because no index is derived.
            val isSelected = config.getOrNull(SemanticsProperties.SelectedKey) ?: false
            val collectionItemInfo =
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 0, 0, 0, false, isSelected)
            info.setCollectionItemInfo(collectionItemInfo)
        }

        // 2. Check if it's a child of a Collection Container.
        val parent = node.parent ?: return
        if (parent.config.getOrNull(SemanticsProperties.CollectionInfoKey) != null) {
            val index = parent.config.getOrNull(SemanticsProperties.IndexKey)
            // A parent IndexKey with a negative row or column skips the implicit item path
            // entirely.
            if (index == null || (index.row >= 0 && index.column >= 0)) {
                if (config.contains(SemanticsProperties.SelectedKey)) {
                    // This acts as the implicit collection item!

                    // Collect peers to determine layout orientation (Row vs Column)
                    val siblings = parent.children
                        .filter { it.config.contains(SemanticsProperties.SelectedKey) }

                    if (siblings.isNotEmpty()) {
                        // Peers include the node itself, so its position i is counted among the
                        // children with a selected key only; other children are skipped.
                        val isRow = isRowLayout(siblings)

                        siblings.forEachIndexed { i, peer ->
                            if (peer.id == node.id) {
                                // A row layout puts the position into the column index, and a
                                // column layout puts it into the row index. For example, the third
                                // such child of a row gets row 0, column 2, each span 1.
                                val rowIndex = if (isRow) 0 else i
                                val rowSpan = 1
                                val colIndex = if (isRow) i else 0
                                val colSpan = 1

                                // Get selection state from config
                                val isSelected = peer.config[SemanticsProperties.SelectedKey] ?: false

                                val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                                    rowIndex,
                                    rowSpan,
                                    colIndex,
                                    colSpan,
                                    /* heading= */
                                    false,
                                    isSelected
                                )
                                info.setCollectionItemInfo(collectionItemInfo)
                            }
                        }
                    }
                }
            }
        }
    }
}
