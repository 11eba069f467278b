package app.onboarding

/**
 * Source of the funds the account will receive; sent by name.
 */
enum class FundsSource {
    SALARY_OR_PENSION,
    SAVINGS,
    FAMILY_FUNDS,
    INHERITANCE,
    RENTAL_INCOME,
    SALE_PROPERTY,
    LOANS_OR_BORROWED_FUNDS,
    LOTTERY,
    BETTING_OR_GAMBLING
}
