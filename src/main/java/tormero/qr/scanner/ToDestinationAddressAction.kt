/*
 * Navigation directions to the destination address screen; each read of arguments builds a new
 * Bundle holding carId under the key carId.
 */
package tormero.qr.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToDestinationAddressAction(val carId: String) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("carId", carId)
        }
    override val actionId: Int
        get() = R.id.toDestinationAddressFragment

    override fun toString(): String = "ToDestinationAddressFragment(carId=$carId)"
}
