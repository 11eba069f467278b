package transactions.list

import models.Transaction

/** Maps a transaction of a statement page to its row in the transaction list. */
class ListItemMapper {
    fun map(transaction: Transaction): ListItem = ListItem.TransactionItem(transaction)
}
