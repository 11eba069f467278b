package txn.category

/**
 * Transaction categories. The order is the one of the numeric codes 1..27 (positional, not
 * alphabetical), so reordering constants changes stored meanings.
 */
enum class TransactionCategory {
    ATM,
    ONLINE_SHOPPING,
    DIGITAL_SERVICES,
    TRAVEL,
    LEISURE,
    SPORT,
    CLOTHING,
    GROCERIES,
    FOOD,
    BUSINESS,
    CAR,
    ELECTRONICS,
    HOUSE_GARDEN,
    BILLS,
    HEALTH_BEAUTY,
    PHARMACY,
    PETS,
    CHILDREN,
    INCOME,
    WITTY_TO_WITTY,
    SEPA,
    TOP_UP,
    CURRENCY_EXCHANGE,
    SWIFT,
    REWARD,
    FEE,
    OTHER,
}
