/*
 * Builds the PushTokenApi client from the given Retrofit once, at construction.
 */
package app.lookup

import api.PushTokenApi
import retrofit2.Retrofit

class ChuckerDependencies(
    serviceLocator: Retrofit
) {

    val dao: PushTokenApi = serviceLocator.create(PushTokenApi::class.java)
}
