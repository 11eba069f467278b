/*
 * Declares the Retrofit call that posts a string map as the body to serviceLogger, with type
 * filling the path segment.
 */
package logging.remote

import app.applicant.form.BasicResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LogApi {
    @POST("resources/serviceLogger/{type}")
    suspend fun postServiceLog(
        @Path("type") type: String,
        @Body data: Map<String, String>
    ): BasicResponse
}
