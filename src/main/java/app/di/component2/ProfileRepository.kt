/*
 * Two Flows of country data, SuggestedCountries and a CountryData list, plus a suspend update
 * taking a display name String.
 */
package app.di.component2

import country2.CountryData
import country2.SuggestedCountries
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun getCountries(): Flow<SuggestedCountries>
    fun getProfileItems(): Flow<List<CountryData>>
    suspend fun updateProfile(displayName: String)
}
