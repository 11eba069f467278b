/*
 * Two flags: whether the step completed and whether to retry it.
 */
package app.kyc2

data class SumsubStatus(
    val completed: Boolean,
    val needToRetry: Boolean
)
