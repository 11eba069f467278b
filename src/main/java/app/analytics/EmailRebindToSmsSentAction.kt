/*
 * Packs an EmailOtpRebindToken into a navigation action toward R.id.toSmsSent. A new Bundle keyed
 * "emailOtpRebindToken" is built on every read of arguments, and hashCode comes from the token
 * alone.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

class EmailRebindToSmsSentAction(
    val emailOtpRebindToken: EmailOtpRebindToken
) : NavDirections {
    override val actionId: Int get() = R.id.toSmsSent

    override val arguments: Bundle get() {
        val result = Bundle()

        // The Parcelable path wins when both interfaces apply, and a token type with neither
        // interface throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
            result.putParcelable("emailOtpRebindToken", this.emailOtpRebindToken) }
        else if (Serializable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
            result.putSerializable("emailOtpRebindToken", this.emailOtpRebindToken as Serializable) }
        else { throw UnsupportedOperationException(
                EmailOtpRebindToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * The other object must be this same class, so this never equals an EmailExistsToSmsSentAction
     * with an equal token, even though both print the same toString text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailRebindToSmsSentAction) return false
        if (emailOtpRebindToken != other.emailOtpRebindToken) return false
        return true
    }

    override fun hashCode(): Int {
        return emailOtpRebindToken.hashCode()
    }

    override fun toString(): String = "ToSmsSent(emailOtpRebindToken=$emailOtpRebindToken)"
}
