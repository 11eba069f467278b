package app.di.component2

import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.adress.AddressPrediction
import tech.prirelix.global.domain.entity.user.Address

interface AddressService {
    suspend fun getAddressById(id: String): Address?
    /**
     * History is requested per country code and emitted as lists.
     */
    fun observeAddressHistory(countryCode: String): Flow<List<AddressPrediction>>
}
