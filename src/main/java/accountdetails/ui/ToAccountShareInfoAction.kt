/*
 * Navigation directions to the account share info screen: the action id is to_accountShareInfo,
 * and a fresh arguments bundle carries the account id under "accountId" on every access.
 */
package accountdetails.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R.id as Id

// To account share info action
data class ToAccountShareInfoAction(val accountId: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("accountId", accountId)

            return bundle
        }

    override val actionId: Int
        get() = Id.to_accountShareInfo

    override fun toString(): String = "ToAccountShareInfo(accountId=$accountId)"
}
