/*
 * getMedia suspends and may return a null Event; saveMedia and getMediaUri both take a Firebase
 * RemoteMessage, but only getMediaUri runs without suspending and may yield null.
 */
package app.di.component2

import android.net.Uri
import android.os.Bundle
import events.Event
import com.google.firebase.messaging.RemoteMessage

interface MediaRepository {
    suspend fun getMedia(): Event?
    suspend fun restoreMedia(data: Bundle)
    suspend fun saveMedia(push: RemoteMessage)
    fun getMediaUri(push: RemoteMessage): Uri?
    suspend fun uploadMedia(media: Uri)
}
