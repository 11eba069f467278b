/*
 * The two outcomes of a quote: success or insufficient balance.
 */
package fx

enum class QuoteStatus {
    Successful,
    InsufficientBalance,
}
