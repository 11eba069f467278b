/*
 * Declares device and system helpers; getStatusCode takes a lookup function from String to
 * nullable Any.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import com.google.firebase.messaging.RemoteMessage

interface SystemApi {
    fun getStatusCode(lookup: (String) -> Any?): Int
    fun observeDeviceId(): Flow<String?>
    suspend fun clearCache()
    suspend fun getLocalId(): String?
    suspend fun saveLocalId(value: String)
    fun getRetryCount(notification: RemoteMessage): Int
}
