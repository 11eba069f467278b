/*
 * Enumerates onboarding stages, from not started through the prospect steps to the closing
 * outcomes.
 */
package onboarding

enum class OnboardingStatus {
    NOT_STARTED,
    PROSPECT_NAME,
    PROSPECT_KYC_STARTED,
    PROSPECT_KYC,
    PROSPECT_PERSONAL_DETAILS_ADDRESS,
    PROSPECT_PERSONAL_DETAILS_TAXES,
    PROSPECT_FINANCIAL_DETAILS,
    PROSPECT_WAIT_TIN,
    PROSPECT_TNC,
    WAITING,
    REJECTED,
    APPROVED,
    FINISHED,
    USER_CLOSED;

    /**
     * True for all stages except NOT_STARTED.
     */
    fun isStarted(): Boolean = this != NOT_STARTED
}
