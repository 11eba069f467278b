package app.notification

/** The notification types (the type names the notifications come with) that the dashboard cards act on. */
object DashboardCategory {
    const val STUDENT_CARD = "STUDENT_CARD"
    const val M2M = "M2M"
    const val REWARD_EXCEEDED = "REWARD_EXCEEDED"
    const val REWARD_EXPIRING = "REWARD_EXPIRING"
    const val REWARD_EXPIRED_TODAY = "REWARD_EXPIRED_TODAY"
    const val NEW_PAYMENT = "NEW_PAYMENT"
    const val REWARD_ISSUED = "REWARD_ISSUED"
    const val STUDENT_VERIFICATION_PENDING = "STUDENT_VERIFICATION_PENDING"
    const val STUDENT_M2M_VERIFICATION_PENDING = "STUDENT_M2M_VERIFICATION_PENDING"
    const val STUDENT_VERIFICATION_SUCCEED = "STUDENT_VERIFICATION_SUCCEED"
    const val STUDENT_VERIFICATION_REJECTED = "STUDENT_VERIFICATION_REJECTED"
}
