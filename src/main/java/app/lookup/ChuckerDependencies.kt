package app.lookup

import api.PushTokenApi
import di.ServiceLocator

class ChuckerDependencies(
    serviceLocator: ServiceLocator
) {

    /**
     * Resolved once at construction, so the locator must already hold PushTokenApi.
     */
    val dao: PushTokenApi = serviceLocator.get(PushTokenApi::class.java)
}
