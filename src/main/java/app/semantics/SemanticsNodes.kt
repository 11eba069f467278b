/*
 * Walks SemanticsNode trees. It finds nodes by predicate, collects merged configurations of
 * merging descendants in DirectionMapper order, and resolves a node's effective configuration.
 */
package app.semantics

import app.node.NodeConfiguration
import app.node.SemanticsNode

object SemanticsNodes {

    /**
     * Pre-order depth-first: the node beats its children, and earlier children beat later ones;
     * null when nothing matches.
     */
    fun findNode(node: SemanticsNode, predicate: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (predicate(node)) return node
        for (child in node.children) {
            findNode(child, predicate)?.let { return it }
        }
        return null
    }

    fun collectUnmerged(node: SemanticsNode, list: MutableList<SemanticsConfiguration>): List<SemanticsConfiguration> {
        // A non-merging node contributes nothing and returns the list unchanged.
        if (!node.isMergingSemanticsOfDescendants) return list
        val pairs = mutableListOf<DirectionMapper>()
        for (child in node.children) {
            // Non-merging children are skipped along with their whole subtrees.
            if (child.isMergingSemanticsOfDescendants) {
                pairs.add(DirectionMapper(node, child))
            }
        }

        // Sorting with the first comparison mode may fail; then retry with the second one.
        val sorted = try {
            // mode is shared state on DirectionMapper and keeps whichever value the last attempted
            // sort used.
            DirectionMapper.mode = 1
            // Sorting a fresh copy keeps pairs intact if this sort throws partway through.
            ArrayList(pairs).apply { sort() }
        } catch (e: IllegalArgumentException) {
            DirectionMapper.mode = 2
            ArrayList(pairs).apply { sort() }
        }

        val childNodes = ArrayList<SemanticsNode>(sorted.size)
        for (pair in sorted) {
            childNodes.add(pair.node)
        }

        // A child with a merged config adds it and stops; otherwise the recursion appends that
        // child's descendants into the same list.
        for (child in childNodes) {
            val merged = SemanticsOverrides.mergedConfig(child)
            if (merged != null) {
                list.add(merged)
            } else {
                collectUnmerged(child, list)
            }
        }
        return list
    }

    /**
     * Preference order: override, then merged config, then the node's own config.
     */
    fun resolveConfig(node: SemanticsNode): NodeConfiguration {
        return SemanticsOverrides.configOverride(node)
            ?: SemanticsOverrides.mergedConfig(node)
            ?: node.config
    }
}
