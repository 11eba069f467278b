/*
 * Retrofit service with a single PATCH that sends the device's push token in the body and expects
 * no response body.
 */
package api

import push.PushToken
import retrofit2.http.Body
import retrofit2.http.PATCH

interface PushTokenApi {

    @PATCH("/external/v1/onboarding/update-push-token")
    suspend fun updatePushToken(@Body pushToken: PushToken)
}
