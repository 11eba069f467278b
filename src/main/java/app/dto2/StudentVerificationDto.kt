package app.dto2

import dg.b_2

/**
 * status is an unconstrained string; expirationDate and rejectionReason may be null.
 */
data class StudentVerificationDto(
    @b_2("userId")
    val userId: String,
    @b_2("status")
    val status: String,
    @b_2("expirationDate")
    val expirationDate: String?,
    @b_2("rejectionReason")
    val rejectionReason: String?
)
