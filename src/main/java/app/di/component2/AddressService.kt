package app.di.component2

import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.adress.AddressPrediction
import tech.prirelix.global.domain.entity.user.Address

interface AddressService {
    suspend fun getAddressById(placeId: String): Address?
    /**
     * Predictions are requested per search query and emitted as lists.
     */
    fun observeAddressHistory(query: String): Flow<List<AddressPrediction>>
}
