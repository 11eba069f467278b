package tech.prirelix.global

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

/**
 * Global actions of main_graph that the membership dialogs take.
 */
class MainNavDirections private constructor() {

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** Shows the "limit applied" dialog. */
        @JvmStatic
        fun actionGlobalApplySuccess(): NavDirections = Directions(R.id.toApplySuccess, Bundle())

        /** Opens the top up of the plan for the given sub config (argument "subconfig"). */
        @JvmStatic
        fun actionGlobalApplyLimitTopup(subconfig: MembershipSubConfig): NavDirections {
            val bundle = Bundle()
            if (subconfig is Parcelable) {
                bundle.putParcelable("subconfig", subconfig)
            } else {
                bundle.putSerializable("subconfig", subconfig as Serializable)
            }
            return Directions(R.id.toTopup, bundle)
        }

        /**
         * Leaves the flow back to [destinationId] (the action pops up to "destinationId",
         * "inclusive" tells whether it goes too, "closeFlow" whether the whole flow closes).
         */
        @JvmStatic
        fun actionGlobalDismiss(destinationId: Int, inclusive: Boolean, closeFlow: Boolean): NavDirections {
            val bundle = Bundle()
            bundle.putInt("destinationId", destinationId)
            bundle.putBoolean("inclusive", inclusive)
            bundle.putBoolean("closeFlow", closeFlow)
            return Directions(R.id.action_global_dismiss, bundle)
        }
    }
}
