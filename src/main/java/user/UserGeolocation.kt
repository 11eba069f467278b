/*
 * Optional coordinates and country for a user; any of them may be missing.
 */
package user

data class UserGeolocation(
    val latitude: Double?,
    val longitude: Double?,
    val country: String?,
)
