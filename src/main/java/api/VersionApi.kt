/*
 * Retrofit service that fetches version info for the operating system named in the required os
 * query value.
 */
package api

import app.device.model.VersionDto
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {

    @GET("/external/v1/version")
    suspend fun getVersion(@Query("os") query: String): VersionDto
}
