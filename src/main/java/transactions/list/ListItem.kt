package transactions.list

import models.Transaction
import java.util.Calendar

// Sealed class representing different types of items in the transaction list
sealed class ListItem {
    /**
     * The adapter diffs headers on dateLabel only, so transactionDate never affects whether a
     * header is matched or rebound.
     */
    data class DateHeader(val dateLabel: String?, val transactionDate: Calendar) : ListItem()
    /**
     * Data class equality follows the transaction value, which the adapter's areContentsTheSame
     * relies on.
     */
    data class TransactionItem(var transaction: Transaction) : ListItem()
    object LoadingItem : ListItem()
    object EmptyItem : ListItem()
}
