/*
 * Rebuilds the phoneNumber and otpToken navigation arguments from a Bundle, using the same string
 * keys that both direction classes here write. fromBundle sets the bundle's class loader before
 * reading. It then requires each key to be present with a non-null value and throws
 * IllegalArgumentException otherwise.
 */
package app.factories

import android.os.Bundle
import androidx.navigation.NavArgs

data class SmsSentFragmentArgs(
	val phoneNumber: String,
	val otpToken: String
) : NavArgs {
	// Keeps the fragment's own argument class name in the string form
	override fun toString(): String = "SMSSentFragmentArgs(phoneNumber=$phoneNumber, otpToken=$otpToken)"

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SmsSentFragmentArgs {
			bundle.classLoader = SmsSentFragmentArgs::class.java.classLoader
			// phoneNumber is checked before otpToken, so an empty bundle fails with the missing
			// phoneNumber message.
			return SmsSentFragmentArgs(
				phoneNumber =
					if (bundle.containsKey("phoneNumber")) {
						bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
					} else {
						throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
					},
				otpToken =
					if (bundle.containsKey("otpToken")) {
						bundle.getString("otpToken") ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
					} else {
						throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
					}
			)
		}
	}
}
