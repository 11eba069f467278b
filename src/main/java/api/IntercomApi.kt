/*
 * Reads or creates a record at /external/v1/intercom-users with GET and POST, and both return
 * IntercomUserResponse.
 */
package api

import app.intercom.IntercomUserRequest
import app.intercom.IntercomUserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IntercomApi {
    @GET("/external/v1/intercom-users")
    suspend fun getIntercomUser(): IntercomUserResponse

    @POST("/external/v1/intercom-users")
    suspend fun createIntercomUser(@Body request: IntercomUserRequest): IntercomUserResponse
}
