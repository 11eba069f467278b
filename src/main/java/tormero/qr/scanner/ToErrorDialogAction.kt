/*
 * Navigation directions to the error dialog; each read of arguments builds a new Bundle putting
 * errorMessageResId under that same key.
 */
package tormero.qr.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToErrorDialogAction(val errorMessageResId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("errorMessageResId", errorMessageResId)
        }
    override val actionId: Int
        get() = R.id.toErrorDialog

    override fun toString(): String = "ToErrorDialog(errorMessageResId=$errorMessageResId)"
}
