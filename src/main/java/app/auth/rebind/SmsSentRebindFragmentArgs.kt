/*
 * Rebuilds the fragment's one required argument, the rebind token, from a navigation Bundle.
 * fromBundle checks that the token is present, non-null and of a Bundle-storable type before
 * wrapping it. It reads the same "emailOtpRebindToken" key that ToSmsValidationDirections writes.
 */
package app.auth.rebind

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

data class SmsSentRebindFragmentArgs(
    val emailOtpRebindToken: EmailOtpRebindToken
) : NavArgs {
    override fun toString(): String {
        return "SMSSentRebindFragmentArgs(emailOtpRebindToken=" + emailOtpRebindToken + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmsSentRebindFragmentArgs {
            // The Bundle needs the app's class loader so it can unparcel EmailOtpRebindToken,
            // which is an app class; a stored Parcelable of an app type can otherwise fail to
            // load.
            bundle.classLoader = SmsSentRebindFragmentArgs::class.java.classLoader
            val __emailOtpRebindToken : EmailOtpRebindToken?
            if (bundle.containsKey("emailOtpRebindToken")) {
                // The check is on the declared class, not on the stored value, so it always takes
                // the same branch; a value of some other type under the key fails at the cast
                // instead.
                if (Parcelable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
                    __emailOtpRebindToken = bundle.get("emailOtpRebindToken") as EmailOtpRebindToken?
                } else {
                    throw UnsupportedOperationException(
                        EmailOtpRebindToken::class.java.name + " " +
                            "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // so the constructor only ever gets a non-null token.
                if (__emailOtpRebindToken == null) {
                    throw IllegalArgumentException("Argument \"emailOtpRebindToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailOtpRebindToken\" is missing and does not have an android:defaultValue")
            }
            return SmsSentRebindFragmentArgs(__emailOtpRebindToken)
        }
    }
}
