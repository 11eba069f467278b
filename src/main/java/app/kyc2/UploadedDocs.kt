/*
 * Three booleans saying which kinds of document still need uploading.
 */
package app.kyc2

data class UploadedDocs(
    val pinDocUploadingNeeded: Boolean,
    val residenceDocUploadingNeeded: Boolean,
    val visaProofDocUploadingNeeded: Boolean,
)
