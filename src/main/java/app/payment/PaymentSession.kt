/*
 * Pairs a session id with its payment reference, and equality compares both.
 */
package app.payment

data class PaymentSession(val sessionId: String, val paymentReference: String)
