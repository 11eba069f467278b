/*
 * Holds one expandable plan section: its code, title and icon, and its fee rows.
 */
package app.plan

data class CustomizePlanModel(
    val code: String,
    val titleResId: Int,
    val iconResId: Int,
    var isExpanded: Boolean,
    val body: List<LimitAndFeesBodyModel>,
)
