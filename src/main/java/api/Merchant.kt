package api

/**
 * The merchant of a stored transaction; the category is kept by name.
 */
data class Merchant(
    val name: String,
    val categoryName: String,
    val uri: String?,
    val label: String?,
    val code: String?,
    val location: Location?,
)
