/*
 * Navigation arguments for the edit-address screen, holding one optional Address read from a
 * Bundle by fromBundle through ArgsFactory. Equality, hash code and string form depend only on
 * that address.
 */
package user.address.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.user.Address

class EditAddressFragmentArgs(address: Address? = null) : NavArgs {
    val address: Address? = address

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is EditAddressFragmentArgs) {
            return false
        }
        if (this.address != obj.address) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, so two argument sets without an address are equal and share
        // a hash.
        return if (this.address != null) this.address.hashCode() else 0
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
            .append("EditAddressFragmentArgs(address=")
            .append(this.address)
        builder.append(')')
        return builder.toString()
    }

    object ArgsFactory {
        fun readArgs(bundle: Bundle): EditAddressFragmentArgs {
            var address: Address? = null
            // The class loader is set on the bundle before reading so the Address class can be
            // resolved when its value is unparcelled; if the key is missing, address stays null.
            if (bundle.apply { classLoader = EditAddressFragmentArgs::class.java.classLoader }.containsKey("address")) {
                // Fails with UnsupportedOperationException unless Address implements Parcelable or
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(Address::class.java) && !Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    throw UnsupportedOperationException(Address::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The stored value is cast to Address, and a null entry stays null.
                address = bundle.get("address") as Address?
            }
            return EditAddressFragmentArgs(address)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            return ArgsFactory.readArgs(bundle)
        }
    }
}
