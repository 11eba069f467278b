package cashback.status

/**
 * State of a cashback entry, in the order of the backend's numeric codes 1..6.
 */
enum class CashbackStatus {
    PENDING,
    AVAILABLE,
    REDEEMED,
    CANCELLED,
    MONTHLY_ADJUSTMENT_PENDING,
    MONTHLY_ADJUSTMENT_COMPLETED,
}
