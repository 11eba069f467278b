/*
 * Gson-mapped upload that pairs a file name with its content held as a string.
 */
package app.dto2

import com.google.gson.annotations.SerializedName

data class UploadPhotoDto(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("fileContent")
    val fileContent: String
)
