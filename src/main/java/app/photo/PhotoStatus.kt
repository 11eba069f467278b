/*
 * Pairs an optional image file with whether its upload is in progress.
 */
package app.photo

import java.io.File

data class PhotoStatus(
    val imageFile: File?,
    val isUploadingInProgress: Boolean,
)
