package api

import app.dto.auth.EmailDto
import country.SuggestedCountryDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CountriesApi {
    /**
     * Returns a single SuggestedCountryDto, not a list.
     */
    @GET("/external/v1/dictionary/suggested-countries")
    suspend fun getSuggestedCountries(): SuggestedCountryDto

    /**
     * Leaves an e-mail address on the wait list for a residence country not served yet.
     */
    @POST("/external/v1/dictionary/wait-list")
    suspend fun joinWaitList(@Body email: EmailDto)
}
