/*
 * Posts a token request to /connect/token and returns the issued TLTokenDto.
 */
package api

import auth.GetTLTokenDto
import auth.TLTokenDto
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthTokenApi {

    @POST("/connect/token")
    suspend fun requestToken(@Body body: GetTLTokenDto) : TLTokenDto
}
