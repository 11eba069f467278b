/*
 * Reads keys from a push message's data map, and missing keys give null.
 */
package app.lookup

import com.google.firebase.messaging.RemoteMessage

class CacheLookup(
    private val cache: RemoteMessage
) : (String) -> String? {
    override fun invoke(key: String): String? {
        return cache.data[key]
    }
}
