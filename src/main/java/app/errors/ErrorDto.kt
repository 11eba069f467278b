package app.errors

import dg.b_2

/**
 * All three fields are nullable, so any of them may be absent.
 */
data class ErrorDto(
    @b_2("detail")
    val detail: String?,
    @b_2("error")
    val error: String?,
    @b_2("message")
    val message: String?,
)
