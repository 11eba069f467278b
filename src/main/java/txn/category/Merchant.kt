package txn.category

import android.net.Uri

/**
 * The merchant of a card transaction. Only name is always present.
 */
data class Merchant(
    val name: String,
    val category: TransactionCategory,
    val img: Uri?,
    val shopUrl: String?,
    val googlePlaceId: String?,
    val location: CardLocation?,
)
