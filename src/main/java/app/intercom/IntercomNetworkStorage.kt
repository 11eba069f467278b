/*
 * Loads the support chat user through an IntercomApi client that Retrofit creates once per
 * instance.
 */
package app.intercom

import api.IntercomApi
import retrofit2.Retrofit

class IntercomNetworkStorage(
    retrofit: Retrofit,
) {
    private val api = retrofit.create(IntercomApi::class.java)

    suspend fun getUser(): IntercomUserResponse = api.getIntercomUser()
}
