package app.factory

import status.StatusType

/**
 * Matching is case-sensitive, so "active" also maps to 0.
 */
class MembershipStatusMapper {
    // 0 stands for a missing or unrecognised status
    fun toStatusCode(statusCode: String?): Int = when (statusCode) {
        "ACTIVE" -> 1
        "PENDING_DOWNGRADE" -> 2
        "PENDING_START" -> 3
        "UPGRADED" -> 4
        else -> 0
    }

    // The same codes as toStatusCode; null stands for a missing or unrecognised status
    fun toStatus(statusCode: String?): StatusType? = when (statusCode) {
        "ACTIVE" -> StatusType.ACTIVE
        "PENDING_DOWNGRADE" -> StatusType.PENDING_DOWNGRADE
        "PENDING_START" -> StatusType.PENDING_START
        "UPGRADED" -> StatusType.UPGRADED
        else -> null
    }
}
