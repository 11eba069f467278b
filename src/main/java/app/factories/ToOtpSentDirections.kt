/*
 * Describes the toOtpSent navigation action, packing phoneNumber and otpToken under the keys
 * SmsSentFragmentArgs.fromBundle reads.
 */
package app.factories

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToOtpSentDirections(val phoneNumber: String, val otpToken: String) : NavDirections {
	override val actionId: Int get() = R.id.toOtpSent
	
	/**
	 * Builds a new Bundle on every read.
	 */
	override val arguments: Bundle get() =
		Bundle().apply {
			putString("phoneNumber", phoneNumber)
			putString("otpToken", otpToken)
		}

	// Keeps the navigation action's own name in the string form
	override fun toString(): String = "ToOtpSent(phoneNumber=$phoneNumber, otpToken=$otpToken)"
}
