/*
 * Pairs a single payment scheme id with its list of requirement sets.
 */
package app.banking

data class TLSinglePaymentScheme(
    val schemeId: String,
    val requirements: List<TLRequirements>
)
