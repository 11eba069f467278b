/*
 * Navigation directions to the accounts destination, passing an optional account id and a
 * create-new-account flag as bundle arguments.
 */
package app.account.close

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToAccountsDirections(
    val accountId: String? = null,
    val createNewAccount: Boolean = false
) : NavDirections {
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read. A null accountId is still stored under its key.
            val result = Bundle()
            result.putString("accountId", accountId)
            result.putBoolean("createNewAccount", createNewAccount)
            return result
        }

    override val actionId: Int
        get() = R.id.toAccounts

    override fun toString(): String =
        "ToAccounts(accountId=$accountId, createNewAccount=$createNewAccount)"
}
