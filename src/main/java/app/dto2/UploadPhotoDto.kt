package app.dto2

import dg.b_2

/**
 * Both fields are required, and fileContent holds the file content as a String.
 */
data class UploadPhotoDto(
    @b_2("fileName")
    val fileName: String,
    @b_2("fileContent")
    val fileContent: String
)
