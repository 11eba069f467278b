package app.paint

import payment.PaymentMethod2

/**
 * Maps the amount screen's payment type to the visibility of the bank logo: true only for
 * PaymentMethod2.BANK_ACCOUNT, the one method whose row shows a logo.
 */
class ValidityMapper : (PaymentMethod2) -> Boolean {
    override fun invoke(t: PaymentMethod2): Boolean {
        return t === PaymentMethod2.BANK_ACCOUNT
    }
}
