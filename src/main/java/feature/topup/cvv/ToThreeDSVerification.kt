/*
 * A navigation action to the 3-D Secure verification destination that puts the verification into
 * its argument bundle under the key "threeDSVerification".
 */
package feature.topup.cvv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

data class ToThreeDSVerification(
        val threeDSVerification: ThreeDSVerification,
) : NavDirections {
    override val actionId: Int = R.id.to_threeDSVerification
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not the runtime object: Parcelable wins over
            // Serializable, and if ThreeDSVerification is neither, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ThreeDSVerification::class.java)) {
                result.putParcelable("threeDSVerification", this.threeDSVerification as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreeDSVerification::class.java)) {
                result.putSerializable("threeDSVerification", this.threeDSVerification as Serializable)
            } else {
                throw UnsupportedOperationException(ThreeDSVerification::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
