package referral

/**
 * What an invitation earned, in [currency]; the currency may be missing.
 */
data class InvitedBenefit(
    val amount: Double,
    val currency: String?,
)
