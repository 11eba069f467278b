/*
 * Joins two modifiers into one chain node, with outer before inner. Longer chains therefore form a
 * nested tree that the fold, predicate and string operations walk recursively.
 */
package compose.ui

class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier
) : Modifier {

    /**
     * Inner's elements are folded first and that result is fed into outer's fold. foldOut does the
     * reverse, so toString lists outer elements before inner.
     */
    override fun <R> foldIn(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldIn(inner.foldIn(initial, operation), operation)

    override fun <R> foldOut(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldOut(outer.foldOut(initial, operation), operation)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    override fun toString() =
        "[" + foldOut("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
