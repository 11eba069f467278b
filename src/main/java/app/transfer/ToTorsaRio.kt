/*
 * Navigation directions for the toTorsaRio action, carrying one country that each read of
 * arguments puts into a fresh bundle under the key country.
 */
package app.transfer

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import androidx.navigation.NavDirections

import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

data class ToTorsaRio(
    val country: Country
) : NavDirections {

    override val actionId: Int
        get() = R.id.toTorsaRio

    override val arguments: Bundle
        get() = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(Country::class.java) -> {
                // This compiles without a cast only because Country is declared Parcelable, so
                // this branch is the one always taken at run time.
                putParcelable("country", country)
            }

            Serializable::class.java.isAssignableFrom(Country::class.java) -> {
                putSerializable("country", country as Serializable)
            }

            else -> {
                throw UnsupportedOperationException(Country::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
