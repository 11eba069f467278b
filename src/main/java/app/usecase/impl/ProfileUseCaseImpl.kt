/*
 * Passes profile and country requests through to the merchant repository. The two observing
 * methods drop null emissions, and updateProfile registers the given merchant name.
 */
package app.usecase.impl

import app.api.MerchantRepository
import app.di.component2.ProfileRepository
import country2.CountryData
import country2.SuggestedCountries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class ProfileUseCaseImpl(
    private val repository: MerchantRepository
) : ProfileRepository {

    /**
     * Because of filterNotNull, collectors see nothing while the repository holds null, and they
     * resume once a value appears.
     */
    override fun getCountries(): Flow<SuggestedCountries> =
        repository.observeMerchant().filterNotNull()

    override suspend fun updateProfile(merchantName: String) {
        repository.registerMerchant(merchantName)
    }

    override fun getProfileItems(): Flow<List<CountryData>> =
        repository.observeMerchantCategories().filterNotNull()

}
