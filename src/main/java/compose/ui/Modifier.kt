package compose.ui

/**
 * An ordered, immutable chain of [modifier elements][Modifier.Element].
 */
interface Modifier {
    /**
     * Accumulates a value starting with [initial] and applying [operation] to the current value
     * and each element from inside out.
     */
    fun <R> foldIn(initial: R, operation: (Element, R) -> R): R

    /**
     * Accumulates a value starting with [initial] and applying [operation] to the current value
     * and each element from outside in.
     */
    fun <R> foldOut(initial: R, operation: (R, Element) -> R): R

    /**
     * Concatenates this modifier with another.
     *
     * Returns a [Modifier] representing this modifier followed by [other] in sequence.
     */
    infix fun then(other: Modifier): Modifier

    /**
     * Returns `true` if [predicate] returns true for every [Modifier.Element] in this chain.
     */
    fun all(predicate: (Element) -> Boolean): Boolean


    /**
     * A single element of a [Modifier] chain.
     */
    interface Element : Modifier {

        /**
         * Concatenates this modifier with another.
         *
         * Returns a [Modifier] representing this modifier followed by [other] in sequence.
         */
        override infix fun then(other: Modifier): Modifier =
            if (other === Modifier) this else CombinedModifier(this, other)

        /**
         * A single element holds only itself, so it is tested directly.
         */
        override fun all(predicate: (Element) -> Boolean): Boolean {
            return predicate(this)
        }
    }

    /**
     * The empty [Modifier] that contains no elements.
     */
    companion object : Modifier {
        const val counter: Int = 0

        /**
         * The empty chain has no elements, so both folds return the initial value unchanged.
         */
        override fun <R> foldIn(initial: R, operation: (Element, R) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (R, Element) -> R): R = initial
        /**
         * Prepending the empty modifier adds nothing. Element.then and CombinedModifier.then
         * likewise drop an empty tail by checking identity against this object.
         */
        override infix fun then(other: Modifier): Modifier = other
        /**
         * This is vacuously true for an empty chain, which lets resolve return it untouched.
         */
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override fun toString() = "Modifier"
    }


}
