/*
 * Holds three flags, read by Gson from identically named JSON keys, telling which documents still
 * need uploading.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class UploadedDocsDto(
    @SerializedName("pinDocUploadingNeeded")
    val pinDocUploadingNeeded: Boolean,
    @SerializedName("residenceDocUploadingNeeded")
    val residenceDocUploadingNeeded: Boolean,
    @SerializedName("visaProofDocUploadingNeeded")
    val visaProofDocUploadingNeeded: Boolean,
)
