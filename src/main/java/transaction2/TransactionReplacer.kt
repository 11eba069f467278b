package transaction2

import models.Transaction

class TransactionReplacer(private val transaction: Transaction) : (List<Transaction>) -> List<Transaction> {

    /**
     * Swaps only the first item with the same id, keeping its position; no match
     * returns the list unchanged.
     */
    override fun invoke(list: List<Transaction>): List<Transaction>  {
        val index = list.indexOfFirst { it.id == transaction.id }
        if (index < 0) return list

        val toMutableList = list.toMutableList()
        toMutableList.removeAt(index)
        toMutableList.add(index, transaction)
        return toMutableList
    }
}
