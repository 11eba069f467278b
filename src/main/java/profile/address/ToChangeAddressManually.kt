/*
 * A navigation action to the manual address screen. Its arguments bundle always holds
 * identificationToken. address is stored as a Parcelable if Address implements Parcelable,
 * otherwise as a Serializable if it implements that, and is left out if it implements neither.
 */
package profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

public data class ToChangeAddressManually(
  public val identificationToken: String,
  public val address: Address?,
) : NavDirections {
  override val actionId: Int = R.id.to_change_address_manually

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("identificationToken", this.identificationToken)
      if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
        // A null address is still put under the key, as a null value.
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      }
      return result
    }
}
