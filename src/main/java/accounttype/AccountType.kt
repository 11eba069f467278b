package accounttype

/**
 * Role of a money account: the customer's primary account, an additional currency account, or a
 * type the app does not know.
 */
enum class AccountType {
    PRIMARY,
    ADDITIONAL,
    UNKNOWN
}
