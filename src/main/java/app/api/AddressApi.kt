/*
 * Declares address lookup: a suspend fetch of one Address by place id, and a Flow of prediction
 * lists per query string.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.adress.AddressPrediction
import tech.prirelix.global.domain.entity.user.Address

interface AddressApi {
    suspend fun fetchAddress(placeId: String): Address
    fun observeAddresses(query: String): Flow<List<AddressPrediction>>
}
