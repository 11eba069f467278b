package verification

/** The screens of the document check, in the order the applicant goes through them. */
enum class VerificationStep {
    REQUIRE_DOCUMENTS,
    SUBMITTING_DOCUMENTS,
    REVIEWING_DOCUMENTS,
    REVIEWED_DOCUMENTS,
    CLOSE
}
