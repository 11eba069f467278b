package api

import country.SuggestedCountryDto
import retrofit2.http.GET

interface CountriesApi {
    /**
     * Returns a single SuggestedCountryDto, not a list.
     */
    @GET("/external/v1/dictionary/suggested-countries")
    suspend fun getSuggestedCountries(): SuggestedCountryDto
}
