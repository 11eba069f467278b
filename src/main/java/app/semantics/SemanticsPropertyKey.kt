/*
 * Named semantics key whose merge policy defaults to keeping the first non-null value.
 */
package app.semantics

class SemanticsPropertyKey<T>(
    val name: String,
    val mergePolicy: (T, T) -> T = FirstNonNullMerge as (T, T) -> T
) {
    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
