/*
 * Navigation action to the biometric screen. Each read of arguments builds a new Bundle that holds
 * passCode as a String under the key "passCode".
 */
package app.di.factory

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToBiometricAction(val passCode: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.to_biometric
    }

    override val arguments: Bundle get() {
        val args = Bundle()
        args.putString("passCode", passCode)
        return args
    }

    override fun toString(): String = "ToBiometric(passCode=$passCode)"
}
