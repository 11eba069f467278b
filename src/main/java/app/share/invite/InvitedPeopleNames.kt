package app.share.invite

import android.net.Uri
import referral.InvitedBenefit
import referral.InvitedPeople
import referral.InvitedPerson

/** The invite screens read the invited people under these names: count is the server's total. */
val InvitedPeople.count: Int get() = total

/** The invited people; none when nothing was loaded. */
val InvitedPeople?.items: List<InvitedPerson> get() = this?.invitees.orEmpty()

/** The onboarding time of the invited person, in epoch millis. */
val InvitedPerson.date: Long get() = onboarded

val InvitedPerson.imageUri: Uri? get() = avatarUri

/** What the invitation earned. */
val InvitedPerson.amount: InvitedBenefit? get() = benefit

val InvitedBenefit.value: Double get() = amount
