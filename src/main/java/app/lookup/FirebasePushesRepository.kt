/*
 * Manages the device's FCM push token. It fetches the token from Firebase, registers it with the
 * backend together with the device id, and keeps a local copy in PushesPreference. clearCache
 * deletes both the token and the copy. A notification's pushType is also mapped to a numeric code.
 */
package app.lookup

import app.api.SystemApi
import app.logging.Logger
import com.google.firebase.messaging.FirebaseMessaging
import data.preference.DevicePreference
import data.preference.FcmTokenReader
import data.preference.FcmTokenRemover
import data.preference.FcmTokenWriter
import data.preference.PushesPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import com.google.firebase.messaging.RemoteMessage
import push.PushToken

class FirebasePushesRepository(
    private val api: ChuckerDependencies,
    private val dataStore: PushesPreference,
    private val tokenProvider: DevicePreference
) : SystemApi {

    // maps the push type of a notification to its numeric code
    override fun getStatusCode(lookup: (String) -> Any?): Int =
        when (lookup("pushType") as String?) {
            // A missing pushType and an unknown one both give 0, so the code cannot tell them
            // apart.
            null -> 0
            "CEP" -> 1
            "TRANSACTION" -> 2
            "CRM" -> 3
            "ONBOARDING" -> 4
            "PROMOTION" -> 5
            "WITTY_CAR" -> 6
            "CASHBACK" -> 7
            else -> 0
        }

    override fun observeDeviceId(): Flow<String?> = dataStore.store.observe(FcmTokenReader)

    override suspend fun clearCache(): Unit {
        try {
            // The local copy is removed only after the Firebase deletion succeeds. Any failure is
            // logged and swallowed, leaving the stored token in place.
            FirebaseMessaging.getInstance().deleteToken().await()
            dataStore.store.update(FcmTokenRemover)
        } catch (e: Exception) {
            Logger.d("Firebase: Deleting FCM token failed ${e}")
        }
    }

    override suspend fun getLocalId(): String? {
        return try {
            // A failure returns null instead of throwing.
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            Logger.d("Firebase: Fetching FCM registration token failed $e")
            null
        }
    }

    override suspend fun saveLocalId(value: String): Unit {
        // registers the token for this device and stores it locally
        api.dao.updatePushToken(PushToken(tokenProvider.getDeviceId(), value))
        // Stored locally only after the backend call returns. If that call throws, nothing is
        // saved.
        dataStore.store.update(FcmTokenWriter(value))
    }

    /**
     * Returns the same pushType code as getStatusCode, with the lookup done through CacheLookup.
     */
    override fun getRetryCount(pushNotification: RemoteMessage) =
        getStatusCode(CacheLookup(pushNotification))
}
