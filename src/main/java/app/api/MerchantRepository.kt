/*
 * Merchant access offers a nullable SuggestedCountries Flow, a CountryData list Flow and a suspend
 * registration by string.
 */
package app.api

import country2.SuggestedCountries
import country2.CountryData
import kotlinx.coroutines.flow.Flow

interface MerchantRepository {

    fun observeMerchant(): Flow<SuggestedCountries?>

    suspend fun registerMerchant(merchant: String)

    fun observeMerchantCategories(): Flow<List<CountryData>>
}
