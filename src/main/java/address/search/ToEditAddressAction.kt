/*
 * A navigation direction to the edit-address destination that carries an optional address. Its
 * argument bundle is rebuilt on every read, and equality depends only on the address.
 */
package address.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address
import java.io.Serializable

class ToEditAddressAction(val address: Address? = null) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The address is stored as a Parcelable when Address implements Parcelable, otherwise as a
        // Serializable. If Address is neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.putSerializable("address", this.address as Serializable?)
        }
        return result
    }

    override val actionId: Int get() = R.id.to_editAddress

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToEditAddressAction) return false

        // Two actions are equal when their addresses are equal, and two null addresses also count
        // as equal. This matches hashCode, which maps a null address to 0.
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ToEditAddress(address=$address)"
    }
}
