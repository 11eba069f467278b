/*
 * Gson model pairing an operating system name with its version string.
 */
package app.device.model

import com.google.gson.annotations.SerializedName

data class VersionDto(
    @SerializedName("os") val os: String,
    @SerializedName("version") val version: String,
)
