/*
 * Navigation directions for the toCallErrorDialog action, carrying the error id in a Bundle under
 * the key errorId.
 */
package callmenu

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToCallErrorDialogAction(val errorId: Int) : NavDirections {
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments.
            val result = Bundle()
            result.putInt("errorId", errorId)
            return result
        }
    override val actionId: Int
        get() = R.id.toCallErrorDialog

    override fun toString(): String = "ToCallErrorDialog(errorId=$errorId)"
}
