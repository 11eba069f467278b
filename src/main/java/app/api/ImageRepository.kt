/*
 * Image operations are suspend calls; capture, pick and compress return a nullable Uri.
 */
package app.api

import android.net.Uri

interface ImageRepository {

    suspend fun compressImage(uri: Uri): Uri?

    suspend fun takePhoto(): Uri?

    suspend fun pickImage(): Uri?

    suspend fun uploadImage(uri: Uri)

    suspend fun deleteImage(uri: Uri)
}
