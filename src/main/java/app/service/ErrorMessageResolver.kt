/*
 * Looks up a key in the container's "errorCodes" map, returning null when either map is absent.
 */
package app.service

import core.SnsStringProvider

class ErrorMessageResolver(val container: ServiceContainer): SnsStringProvider {
    override fun find(key: String): CharSequence? {
        return container.errorCodes["errorCodes"]?.get(key)
    }
}
