package tech.prirelix.global.feature.profile.phone.email.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/**
 * The way on from the email check of the phone change: to the new phone number entry, which reads
 * the identification token the check returned.
 */
class ChangePhoneEmailOtpFragmentDirections private constructor() {

    private data class ToChangePhoneNumberFragment(
        val identificationToken: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_changePhoneFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("identificationToken", identificationToken)
        }
    }

    companion object {
        fun toChangePhoneNumberFragment(identificationToken: String? = null): NavDirections =
            ToChangePhoneNumberFragment(identificationToken)
    }
}
