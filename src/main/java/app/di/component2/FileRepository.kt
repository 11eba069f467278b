/*
 * Three suspend calls taking a Boolean, a Uri or nothing, none returning a value.
 */
package app.di.component2

import android.net.Uri

interface FileRepository {
    suspend fun enablePushNotification(enabled: Boolean)
    suspend fun uploadIfPossible(uri: Uri)
    suspend fun reset()
}
