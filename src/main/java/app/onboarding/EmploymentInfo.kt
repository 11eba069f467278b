package app.onboarding

/**
 * Expected monthly incoming funds, one of the financial-profile answers; sent by name.
 */
enum class EmploymentInfo {
    LESS_500,
    BETWEEN_500_1000,
    BETWEEN_1001_1500,
    BETWEEN_1501_2000,
    BETWEEN_2001_3000,
    MORE_3000
}
