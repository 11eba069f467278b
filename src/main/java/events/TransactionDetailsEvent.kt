/*
 * Event naming an account and a transaction; two events are equal when both identifiers match.
 */
package events

data class TransactionDetailsEvent(
  val accountId: String,
  val transactionId: String
) : Event()
