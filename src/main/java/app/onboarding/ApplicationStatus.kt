package app.onboarding

/**
 * State of a submitted prospect application.
 */
enum class ApplicationStatus {
    PROCESSING,
    APPROVED,
    REJECTED
}
