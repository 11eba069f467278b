/*
 * Navigation directions to the primary account share info screen: the action id is
 * to_primaryAccountShareInfo, and a fresh arguments bundle carries the account id under
 * "accountId" on every access.
 */
package accountdetails.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R.id as Id

// To primary account share info action
data class ToPrimaryAccountShareInfoAction(val accountId: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("accountId", accountId)

            return bundle
        }

    override val actionId: Int
        get() = Id.to_primaryAccountShareInfo

    override fun toString(): String = "ToPrimaryAccountShareInfo(accountId=$accountId)"
}
