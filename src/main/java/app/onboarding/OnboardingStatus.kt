package app.onboarding

/**
 * Status of the customer application while it waits for approval. StageNetworkStorage maps the
 * server's check-customer-created status onto the first seven; the wait screen also reads the
 * rest.
 */
enum class OnboardingStatus {
    MANUAL_REVIEW,
    NEED_MANUAL_ASSIST,
    MANUAL_UNDERAGE,
    REJECTED,
    PROCESSING,
    CREATED,
    UNKNOWN,
    APPLIED,
    PASSWORD_NEEDED,
    VERIFICATIONS_NEEDED,
    CANCELED;

    /** The names the landing wait screen (CustomerCreationStatus) reads for the server's statuses. */
    companion object {
        @JvmField val REVIEW_NEEDED = MANUAL_REVIEW
        @JvmField val BACKGROUND_CHECK = NEED_MANUAL_ASSIST
        @JvmField val PENDING_OWNERSHIP = MANUAL_UNDERAGE

        /** The wait screen's name for the server's MANUAL_UNDERAGE (an applicant under age). */
        @JvmField val UNDERAGE = MANUAL_UNDERAGE

        /** The wait screens' name for the server's CREATED (the application is approved). */
        @JvmField val APPROVED = CREATED
    }
}
