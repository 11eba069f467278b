package app.di.component2

import android.net.Uri
import android.os.Bundle
import events.Event
import notification.PushNotification

interface MediaRepository {
    suspend fun getPreviewPhotos(): Event
    suspend fun loadCard(key: Bundle)
    suspend fun bnToPushNotification(payload: PushNotification)
    /**
     * The result is nullable and the call does not suspend; it runs on the caller's thread.
     */
    fun gallerUriByPushNotification(payload: PushNotification): Uri?
    suspend fun onEventClick(cardId: Uri)
}
