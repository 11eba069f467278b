/*
 * Navigation action to the manual address entry screen. It carries an optional address under the
 * key "address" in its argument bundle.
 */
package a20

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

data class ManualAddressEntryDirections @JvmOverloads constructor(
    val address: Address? = null
) : NavDirections {

    override val actionId: Int = R.id.toCardDeliverAddressManually

    override val arguments: Bundle
        get() = Bundle().apply {
            // Checks Address's class at run time, trying Parcelable first and then Serializable.
            // If it is neither, the bundle stays empty. A null address is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                putParcelable(
                    "address",
                    address as? Parcelable
                )
            } else if (java.io.Serializable::class.java.isAssignableFrom(Address::class.java)) {
                putSerializable(
                    "address",
                    address as? java.io.Serializable
                )
            }
        }

    override fun toString(): String = "ToCardDeliverAddressManually(address=$address)"
}
