package app.intercom

import dg.b_2

/**
 * All three fields are non-null vars, so every value is needed to construct one.
 */
data class IntercomUserResponse (
    @b_2("id")
    var id: String,
    @b_2("intercomUserId")
    var intercomUserId: String,
    @b_2("intercomHash")
    var intercomHash: String
)
