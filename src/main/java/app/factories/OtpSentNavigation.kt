/*
 * Turns a phone-number and otpId pair into a ToOtpSentDirections navigation from the held
 * fragment.
 */
package app.factories

import app.fragment.navigateSafely
import tech.prirelix.global.auth.registration.phone.PhoneFragment

class OtpSentNavigation(val fragment: PhoneFragment) : (Pair<String, String>) -> Unit {
	override fun invoke(pair: Pair<String, String>) {
		val (number, otp) = pair
		fragment.navigateSafely(ToOtpSentDirections(number, otp))
	}
}
