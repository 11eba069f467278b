/*
 * Describes the to_sms_validation action with the same phoneNumber and otpToken keys as
 * ToOtpSentDirections, so SmsSentFragmentArgs can read either.
 */
package app.factories

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToSmsValidationDirections(val phoneNumber: String, val otpToken: String) : NavDirections {
	override val actionId: Int get() = R.id.to_sms_validation
	
	/**
	 * A new Bundle is created on each access.
	 */
	override val arguments: Bundle get() =
		Bundle().apply {
			putString("phoneNumber", phoneNumber)
			putString("otpToken", otpToken)
		}

	// Keeps the navigation action's own name in the string form
	override fun toString(): String = "ToSmsValidation(phoneNumber=$phoneNumber, otpToken=$otpToken)"
}
