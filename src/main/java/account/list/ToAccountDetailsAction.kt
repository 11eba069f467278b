/*
 * Navigation directions to the account details screen, carrying one required account id. Equality
 * and hashing use only that id.
 */
package account.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToAccountDetailsAction(val accountId: String) : NavDirections {

    override val actionId = R.id.toAccountDetails

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The key "accountId" must match the one the destination reads, as AccountsFragmentArgs
        // does.
        result.putString("accountId", this.accountId)
        return result
    }


    override fun hashCode(): Int {
        var result = accountId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToAccountDetails(accountId=$accountId)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ToAccountDetailsAction -> false
            accountId != other.accountId -> false
            else -> true
        }
    }
}
