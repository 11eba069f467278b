/*
 * Lists the card networks and authentication methods accepted for Google Pay card payments.
 */
package payment.judo

object PaymentConstants {
    val allowedCardNetworks : List<String> = listOf("AMEX","DISCOVER","JCB","MASTERCARD","VISA")
    val allowedAuthMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
}
