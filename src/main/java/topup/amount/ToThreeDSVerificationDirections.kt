/*
 * Describes navigation to the ThreeDS verification destination, carrying one ThreeDSVerification
 * that the arguments getter stores under the key threeDSVerification.
 */
package topup.amount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

public data class ToThreeDSVerificationDirections(
  public val threeDSVerification: ThreeDSVerification
) : NavDirections {
  public override val actionId: Int = R.id.to_threeDSVerification

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The test is on the declared class, so every call takes the same branch. Parcelable wins
      // when the class implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(ThreeDSVerification::class.java)) {
        result.putParcelable("threeDSVerification", this.threeDSVerification as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ThreeDSVerification::class.java)) {
        result.putSerializable("threeDSVerification", this.threeDSVerification as Serializable)
      } else {
        // Reached only when ThreeDSVerification implements neither interface, in which case every
        // read of arguments fails.
        throw UnsupportedOperationException(ThreeDSVerification::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "ToThreeDSVerification(threeDSVerification=$threeDSVerification)"
}
