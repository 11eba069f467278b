package txn.code

/**
 * Direction of a transaction's balance movement. The order is the one of the numeric codes
 * (1 is DEBIT, 2 is CREDIT).
 */
enum class BalanceType {
    DEBIT,
    CREDIT,
}
