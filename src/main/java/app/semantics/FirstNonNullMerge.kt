/*
 * Merge policy that keeps the first value, or the second when the first is null.
 */
package app.semantics

object FirstNonNullMerge : (Any?, Any) -> Any? {
    override fun invoke(p1: Any?, p2: Any): Any? {
        return p1 ?: p2
    }
}
