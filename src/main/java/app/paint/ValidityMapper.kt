package app.paint

import payment.TopUpMethod

/**
 * Maps the amount screen's payment type to the visibility of the bank logo: true only for
 * TopUpMethod.BANK_ACCOUNT, the one method whose row shows a logo.
 */
class ValidityMapper : (TopUpMethod) -> Boolean {
    override fun invoke(t: TopUpMethod): Boolean {
        return t === TopUpMethod.BANK_ACCOUNT
    }
}
