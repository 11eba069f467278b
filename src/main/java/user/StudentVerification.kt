/*
 * Records one user's student verification status, expiry and rejection reason.
 */
package user

data class StudentVerification(
    val userId: String,
    val status: VerificationStatus,
    val expirationDate: String?,
    val rejectionReason: String?,
)
