/*
 * One permission row: a permission string plus integer icon, title and message values.
 */
package call

data class PermissionData(
    val permission: String,
    val icon: Int,
    val title: Int,
    val message: Int
)
