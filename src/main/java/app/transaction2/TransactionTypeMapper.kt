package app.transaction2

import models.TransactionDirection

internal class TransactionTypeMapper {

    /**
     * The match is exact, so "debit", or any value other than "Debit" or "Credit", throws
     * IllegalStateException.
     */
    fun toTransactionType(transactionType: String) = when (transactionType) {
        DEBIT -> TransactionDirection.DEBIT
        CREDIT -> TransactionDirection.CREDIT
        else -> error("unknown type")
    }

    private companion object {

        private const val DEBIT = "Debit"
        private const val CREDIT = "Credit"
    }
}
