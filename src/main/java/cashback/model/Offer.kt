package cashback.model

/**
 * Offers.
 */
data class Offer(
    val brandName: String,
    val clickUrl: String,
    val logoUrl: String,
    val websiteUrl: String,
    val percentage: Int,
    val description: String,
    val category: Category
)
