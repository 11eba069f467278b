package quiz.dto

import com.google.gson.annotations.SerializedName

/**
 * One verification document: its file name, its content in Base64 and the server's type string.
 */
data class FileUploadRequest(
    @SerializedName("filename")
    val filename: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("type")
    val type: String,
)
