package app.document

import dg.b_2

/**
 * Plain holder of three independent flags; none is derived from another.
 */
data class UploadedDocsDto(
    @b_2("pinDocUploadingNeeded")
    val pinDocUploadingNeeded: Boolean,
    @b_2("residenceDocUploadingNeeded")
    val residenceDocUploadingNeeded: Boolean,
    @b_2("visaProofDocUploadingNeeded")
    val visaProofDocUploadingNeeded: Boolean,
)
