/*
 * Wraps one StudentVerificationMapper as its read-only payload property.
 */
package app.attachment

class ResultHolder(
    val payload: StudentVerificationMapper
)
