/*
 * Serves address lookups and history searches by forwarding each call to AddressApi, adding no
 * caching or conversion of its own.
 */
package app.usecase.impl

import app.api.AddressApi
import app.di.component2.AddressService
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.adress.AddressPrediction
import tech.prirelix.global.domain.entity.user.Address

class AddressUseCaseImpl(
    private val addressRepository: AddressApi,
) : AddressService {
    /**
     * Returns whatever fetchAddress gives for placeId, including null.
     */
    override suspend fun getAddressById(placeId: String): Address? {
        return addressRepository.fetchAddress(placeId)
    }

    /**
     * The query goes through unchanged, and the returned flow is the repository's own.
     */
    override fun observeAddressHistory(query: String): Flow<List<AddressPrediction>> {
        return addressRepository.observeAddresses(query)
    }
}
