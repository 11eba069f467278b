package app.di.component2

import android.net.Uri

interface FileRepository {
    /**
     * payload is a plain Boolean, not a PushNotification as in MediaRepository.
     */
    suspend fun enablePushNotification(payload: Boolean)
    suspend fun uploadIfPossible(documentCard: Uri)
    suspend fun reset()
}
