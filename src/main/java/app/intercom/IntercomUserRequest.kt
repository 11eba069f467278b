package app.intercom

import dg.b_2

/**
 * Both fields are non-null, and userPlatform is a free String rather than an enum.
 */
data class IntercomUserRequest(
    @b_2("intercomUserId")
    val intercomUserId: String,
    @b_2("userPlatform")
    val userPlatform: String,
)
