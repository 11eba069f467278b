package app.device.model

import dg.b_2

/**
 * version is a String, so comparing values sorts lexically: "10" sorts before "9".
 */
data class VersionDto(
    @b_2("os") val os: String,
    @b_2("version") val version: String,
)
