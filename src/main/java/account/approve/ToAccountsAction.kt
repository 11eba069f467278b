/*
 * Navigation action to the accounts destination that carries an optional accountId and a
 * createNewAccount flag. Each read of arguments puts both into a new Bundle, and equality compares
 * the class and both fields.
 */
package account.approve

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToAccountsAction(
    val accountId: String? = null,
    val createNewAccount: Boolean = false
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // A null accountId is still put under its key, with a null value.
        result.putString("accountId", accountId)
        result.putBoolean("createNewAccount", createNewAccount)
        return result
    }

    override val actionId: Int get() {
        return R.id.toAccounts
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToAccountsAction

        if (accountId != other.accountId) return false
        if (createNewAccount != other.createNewAccount) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a null accountId with createNewAccount true gives 31 * 0 + 1 = 1.
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (if (createNewAccount) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ToAccounts(accountId=$accountId, createNewAccount=$createNewAccount)"
    }
}
