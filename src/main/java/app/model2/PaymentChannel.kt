/*
 * Lists four payment channels, and declaration order fixes each ordinal.
 */
package app.model2

enum class PaymentChannel  {
    CONTACTLESS_PAYMENTS,
    ATM_WITHDRAWALS,
    ONLINE_PAYMENTS,
    MAGSTRIPE_PAYMENTS
}
