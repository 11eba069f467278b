/*
 * Address here is android.location.Address; toAddress converts Coordinates without suspending,
 * while the getLocation Flow may emit null.
 */
package app.di.component2

import user.Coordinates
import android.location.Address
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun getLocation(): Flow<Address?>

    fun toAddress(coordinates: Coordinates): Address
}
