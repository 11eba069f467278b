/*
 * Builds the navigation from the plan list to a plan's details: the companion's factory wraps the
 * plan type and flag in a private data class, whose action id and argument bundle the navigation
 * component reads.
 */
package app.cardplan2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class SelectCardPlanFragmentDirections private constructor() {

    /**
     * Opens the chosen plan's details. The flag is the view model's shouldLeaveGraphOnBack, which
     * the details screen reads under that key.
     */
    private data class ToOrderPlanCard(
        val membershipPlanType: MembershipPlanType,
        val isStealth: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.toOrderPlanCard

        override val arguments: Bundle get() {
            val result = Bundle()
            // The cast makes the plan type a precondition: it must implement Parcelable, or
            // building the bundle throws ClassCastException.
            result.putParcelable("membershipPlanType", this.membershipPlanType as Parcelable)
            result.putBoolean("shouldLeaveGraphOnBack", this.isStealth)
            return result
        }
    }

    companion object {
        /**
         * Callers receive only the NavDirections interface.
         */
        fun toOrderPlanCard(membershipPlanType: MembershipPlanType, isStealth: Boolean): NavDirections =
            ToOrderPlanCard(membershipPlanType, isStealth)
    }
}
