/*
 * Holds a numeric distance and its unit as free text, so a unit is never checked or converted
 * here.
 */
package ride2

data class Distance(
    val value: Double,
    val unit: String
)
