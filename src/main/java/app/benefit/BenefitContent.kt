/*
 * Holds the three Android resource ids that one benefit row resolves when bound.
 */
package app.benefit

data class BenefitContent(
    val iconResId: Int,
    val titleResId: Int,
    val descriptionResId: Int
)
