package app.onboarding

/**
 * What a tax residence gives instead of, or as, its tax number; UNDEFINED for a reason the app does not know.
 */
enum class TaxIdType {
    TIN,
    SSN,
    NO_TIN_IS_REQUIRED,
    UNABLE_TO_OBTAIN,
    COUNTRY_DOES_NOT_ISSUE_TIN,
    UNDEFINED
}
