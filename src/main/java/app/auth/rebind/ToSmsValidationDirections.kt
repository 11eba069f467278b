/*
 * Describes the navigation to SMS validation: the action R.id.to_sms_validation plus a Bundle that
 * carries the rebind token under "emailOtpRebindToken". SmsSentRebindFragmentArgs.fromBundle reads
 * the token back from that key.
 */
package app.auth.rebind

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

public data class ToSmsValidationDirections(
  public val emailOtpRebindToken: EmailOtpRebindToken
) : NavDirections {
  override public val actionId: Int = R.id.to_sms_validation

  /**
   * Built anew on every read, so each caller gets its own Bundle.
   */
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a token type that implements both interfaces is stored
      // with putParcelable; fromBundle reads either form through bundle.get.
      if (Parcelable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
        result.putParcelable("emailOtpRebindToken", this.emailOtpRebindToken as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
        result.putSerializable("emailOtpRebindToken", this.emailOtpRebindToken as Serializable)
      } else {
        throw UnsupportedOperationException(EmailOtpRebindToken::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override public fun toString(): String {
    return "ToSmsValidation(emailOtpRebindToken=" + emailOtpRebindToken + ")"
  }
}
