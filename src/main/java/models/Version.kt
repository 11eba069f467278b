/*
 * Version number held as separate major, minor and bugFix integers.
 */
package models

data class Version(
    val major: Int,
    val minor: Int,
    val bugFix: Int
)
