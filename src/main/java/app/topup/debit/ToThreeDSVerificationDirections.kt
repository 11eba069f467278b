/*
 * Describes the navigation action to the 3-D Secure verification destination, carrying a
 * ThreeDSVerification under the key threeDSVerification. Each read of arguments packs the value
 * into a new Bundle. Two instances are equal, and hash alike, exactly when their verifications are
 * equal.
 */
package app.topup.debit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import java.io.Serializable

class ToThreeDSVerificationDirections(private val threeDSVerification: ThreeDSVerification) : NavDirections {
    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        // Which Bundle method is used depends on whether the ThreeDSVerification class implements
        // Parcelable or Serializable, with Parcelable tried first. If it implements neither,
        // reading arguments throws UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(ThreeDSVerification::class.java)) {
            bundle.putParcelable("threeDSVerification", this.threeDSVerification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThreeDSVerification::class.java)) {
            bundle.putSerializable("threeDSVerification", this.threeDSVerification as Serializable)
        } else {
            throw UnsupportedOperationException(ThreeDSVerification::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override val actionId: Int
        get() {
        return R.id.to_threeDSVerification
    }

    /**
     * A null or a different runtime class is never equal; otherwise the result rests only on the
     * wrapped verification's equals.
     */
    override fun equals(`check`: Any?): Boolean {
        if (this === `check`) {
            return true
        } else if (`check`?.javaClass != this::class.java) {
            return false
        }
        `check` as ToThreeDSVerificationDirections
        if (threeDSVerification != `check`.threeDSVerification) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (threeDSVerification.hashCode())
    }

    override fun toString(): String {
        return "ToThreeDSVerification(threeDSVerification=$threeDSVerification)"
    }
}
