/*
 * Sorts membership configurations by the value of their price, lowest first.
 */
package app.plan

import app.membership.SubConfig

class AmountComparator<T> : Comparator<SubConfig> {
    override fun compare(o1: SubConfig, o2: SubConfig): Int =
        compareValues(o1.price.value, o2.price.value)
}
