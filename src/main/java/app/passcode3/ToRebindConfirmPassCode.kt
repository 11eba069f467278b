package app.passcode3

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

internal data class ToRebindConfirmPassCode(
    val identificationToken: String,
    val passcode: String
) : NavDirections {
    override fun getActionId(): Int = R.id.to_rebind_confirm_pass_code

    /**
     * Bundle keys equal the property names, and the receiving side must read these exact strings.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putString("identificationToken", identificationToken)
        putString("passcode", passcode)
    }
}
