package app.onboarding

/**
 * Purpose of the account, one of the financial-profile answers; sent by name.
 */
enum class AddressInfo {
    SALARY,
    SAVING,
    SOCIAL,
    MONEY_TRANSFERS,
    BUSINESS,
    SALE,
    BILLS,
    PERSONAL_DAILY_USE,
    ABROAD,
    GAMING
}
