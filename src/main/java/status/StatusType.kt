package status

/**
 * Status of a customer's membership plan.
 */
enum class StatusType {
    ACTIVE,
    PENDING_DOWNGRADE,
    PENDING_START,
    UPGRADED
}
