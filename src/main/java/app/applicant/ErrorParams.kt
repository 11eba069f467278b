package app.applicant

/** What an identity-check error screen was opened for: a failure with its cause, if known. */
sealed class ErrorParams {
    class Failure(val error: Throwable?) : ErrorParams()
}
