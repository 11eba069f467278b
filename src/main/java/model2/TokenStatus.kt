package model2

/**
 * State of a card's wallet token, in the order of the codes 1..5 (active, inactive, deactivated,
 * suspended, unknown).
 */
enum class TokenStatus {
    ACTIVE,
    INACTIVE,
    DEACTIVATED,
    SUSPENDED,
    UNKNOWN,
}
