/*
 * Wraps an EmailOtpRebindToken as a navigation action to R.id.toSmsSent. Each read of arguments
 * builds a new Bundle that holds the token under the key "emailOtpRebindToken". Equality and
 * hashing depend only on the token, so two actions with equal tokens are interchangeable.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

class EmailExistsToSmsSentAction(
    val emailOtpRebindToken: EmailOtpRebindToken
) : NavDirections {
    override val actionId: Int get() = R.id.toSmsSent

    override val arguments: Bundle get() {
        val result = Bundle()

        // Parcelable is checked before Serializable, so a token type that implements both is
        // stored with putParcelable. A type that implements neither makes every read of arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
            result.putParcelable("emailOtpRebindToken", this.emailOtpRebindToken) }
        else if (Serializable::class.java.isAssignableFrom(EmailOtpRebindToken::class.java)) {
            result.putSerializable("emailOtpRebindToken", this.emailOtpRebindToken as Serializable) }
        else { throw UnsupportedOperationException(
                EmailOtpRebindToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailExistsToSmsSentAction) return false
        if (emailOtpRebindToken != other.emailOtpRebindToken) return false
        return true
    }

    override fun hashCode(): Int {
        return emailOtpRebindToken.hashCode()
    }

    override fun toString(): String = "ToSmsSent(emailOtpRebindToken=$emailOtpRebindToken)"
}
