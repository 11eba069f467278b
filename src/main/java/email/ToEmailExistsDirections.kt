/*
 * Navigation directions for the to_emailExists action, carrying a single email argument. Equality,
 * hash and string form depend only on that email, so two instances with the same email compare
 * equal.
 */
package email

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToEmailExistsDirections(public val email: String) : NavDirections {

    override val actionId: Int get() = R.id.to_emailExists

    /**
     * Builds a fresh Bundle on every read, storing the email under the key email.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToEmailExistsDirections) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("ToEmailExists")
            append("(")
            append("email").append("=").append(email)
            append(")")
        }
    }
}
