/*
 * Navigation directions to the account close dialog: the action id is toAccountCloseDialog, and a
 * fresh arguments bundle carries the account id under "accountId" on every access.
 */
package accountdetails.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R.id as Id

// To account close dialog action
data class ToAccountCloseDialogAction(val accountId: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("accountId", accountId)
            return bundle
        }

    override val actionId: Int
        get() = Id.toAccountCloseDialog

    override fun toString(): String = "ToAccountCloseDialog(accountId=$accountId)"
}
