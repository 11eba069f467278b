/*
 * One application record: ids, a status and a rejection reason that may be null.
 */
package app.kyc2

import app.onboarding.ApplicationStatus

data class ProspectApplication(
    val id: String,
    val userId: String,
    val prospect: String,
    val applicationStatus: ApplicationStatus,
    val rejectionReason: String?
)
