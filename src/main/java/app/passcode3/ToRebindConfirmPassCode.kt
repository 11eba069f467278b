/*
 * Navigation action to the rebind passcode confirmation destination, carrying the identification
 * token and an optional passcode as bundle arguments.
 */
package app.passcode3

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

internal data class ToRebindConfirmPassCode(
    val identificationToken: String,
    val passcode: String?
) : NavDirections {
    override val actionId: Int get() = R.id.to_rebind_confirm_pass_code

    /**
     * A fresh Bundle is built on each read, and a null passcode is stored as a null string under
     * its key rather than omitted.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("identificationToken", identificationToken)
        putString("passcode", passcode)
    }
}
