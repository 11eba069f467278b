/*
 * Navigation action to the toOrderPlanCard destination that packs the chosen plan type and the
 * back flag into a Bundle under fixed keys.
 */
package app.cardplan2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

public data class ToOrderPlanCard(
  public val membershipPlanType: MembershipPlanType,
  public val shouldLeaveGraphOnBack: Boolean,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.toOrderPlanCard

  /**
   * The Bundle is built anew on each read. Parcelable is tried before Serializable, and a plan
   * type that implements neither makes this getter throw UnsupportedOperationException, while
   * construction still succeeds.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
        result.putParcelable("membershipPlanType", this.membershipPlanType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
        result.putSerializable("membershipPlanType", this.membershipPlanType as Serializable?)
      } else {
        throw UnsupportedOperationException(MembershipPlanType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("shouldLeaveGraphOnBack", this.shouldLeaveGraphOnBack)
      return result
    }
}
