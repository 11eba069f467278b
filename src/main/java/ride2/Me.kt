/*
 * Combines optional Limits, an optional CarInfo and a flag for whether terms and conditions were
 * accepted.
 */
package ride2

data class Me(
    val limits: Limits?,
    val car: CarInfo?,
    val acceptedTermsAndConditions: Boolean
)
