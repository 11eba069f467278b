/*
 * Request body that pairs an Intercom user id with a user platform string.
 */
package app.intercom

import com.google.gson.annotations.SerializedName

data class IntercomUserRequest(
    @SerializedName("intercomUserId")
    val intercomUserId: String,
    @SerializedName("userPlatform")
    val userPlatform: String,
)
