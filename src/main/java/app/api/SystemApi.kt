package app.api

import kotlinx.coroutines.flow.Flow
import push.PushNotification
import status.StatusType

interface SystemApi {
    /**
     * Not suspending; returns a plain Int synchronously.
     */
    fun getStatusCode(type: StatusType): Int
    fun observeDeviceId(): Flow<String>
    suspend fun clearCache()
    suspend fun getLocalId(): String
    suspend fun saveLocalId(id: String)
    fun getRetryCount(notification: PushNotification): Int
}
