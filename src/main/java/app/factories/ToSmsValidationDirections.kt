package app.factories

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToSmsValidationDirections(val phoneNumber: String, val otpToken: String) : NavDirections {
	override fun getActionId(): Int = R.id.to_sms_validation
	
	override fun getArguments(): Bundle =
		Bundle().apply {
			// These keys must match what the destination reads, such as
			// SmsSentFragmentArgs.fromBundle, which throws on a missing key.
			putString("phoneNumber", phoneNumber)
			putString("otpToken", otpToken)
		}

	// Keeps the navigation action's own name in the string form
	override fun toString(): String = "ToSmsValidation(phoneNumber=$phoneNumber, otpToken=$otpToken)"
}
