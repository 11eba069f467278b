package referral

import android.net.Uri

/**
 * One invited customer; [onboarded] is the onboarding time in epoch millis, [benefit] what the
 * invitation earned.
 */
data class InvitedPerson(
    val id: String,
    val avatarUri: Uri?,
    val firstName: String,
    val lastName: String,
    val onboarded: Long,
    val benefit: InvitedBenefit?,
)
