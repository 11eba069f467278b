/*
 * Rebuilds the phone OTP rebind screen's navigation arguments from a Bundle whose one required
 * entry is the EmailOtpRebindToken under "emailOtpRebindToken". fromBundle throws
 * IllegalArgumentException when that key is absent or holds null, so a returned instance always
 * carries a token.
 */
package app.auth.rebind

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

data class PhoneOtpRebindFragmentArgs(
    val emailOtpRebindToken: EmailOtpRebindToken
) : NavArgs {

    @SuppressWarnings("CyclomaticComplexMethod")
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneOtpRebindFragmentArgs {
            val __emailOtpRebindToken : EmailOtpRebindToken?
            if (bundle.apply { classLoader = PhoneOtpRebindFragmentArgs::class.java.classLoader }.containsKey("emailOtpRebindToken")) {
                // This test depends only on the token type, so it gives the same answer on every
                // call; a type that is neither Parcelable nor Serializable fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
                    __emailOtpRebindToken = bundle.get("emailOtpRebindToken") as EmailOtpRebindToken?
                }
                else {
                    throw UnsupportedOperationException(EmailOtpRebindToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailOtpRebindToken\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null is rejected here as well.
            if (__emailOtpRebindToken == null) {
                throw IllegalArgumentException("Argument \"emailOtpRebindToken\" is marked as non-null but was passed a null value.")
            }
            return PhoneOtpRebindFragmentArgs(__emailOtpRebindToken)
        }
    }
}
