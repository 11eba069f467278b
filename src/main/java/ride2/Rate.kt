/*
 * Holds an integer rating with an optional comment; nothing in this class limits the rating's
 * range.
 */
package ride2

data class Rate(
    val rate: Int,
    val comment: String?
)
