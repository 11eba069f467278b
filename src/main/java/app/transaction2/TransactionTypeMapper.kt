/*
 * Maps a direction string to a BalanceType. Only exact "Debit" and "Credit" match, and anything
 * else throws IllegalStateException.
 */
package app.transaction2

import txn.code.BalanceType

class TransactionTypeMapper {

    fun toTransactionType(transactionType: String) = when (transactionType) {
        DEBIT -> BalanceType.DEBIT
        CREDIT -> BalanceType.CREDIT
        else -> error("unknown type")
    }

    private companion object {

        private const val DEBIT = "Debit"
        private const val CREDIT = "Credit"
    }
}
