/*
 * Describes a bank provider together with the single payment schemes it offers.
 */
package app.banking

data class TLBankProvider(
    val id: String,
    val logoUrl: String,
    val iconUrl: String,
    val displayName: String,
    val country: String,
    val sipSchemes: List<TLSinglePaymentScheme>
)
