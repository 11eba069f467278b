package app.providers

import banking.AccountType

/**
 * Turns a beneficiary's legal type into the code the beneficiary API takes: "company" or
 * "individual", the same strings PaymentRequestMapper reads back.
 */
class LegalTypeSource {

    fun AccountType.toCode(): String =
        when (this) {
            AccountType.COMPANY -> "company"
            AccountType.INDIVIDUAL -> "individual"
        }

    fun legalTypeName(type: AccountType): String = type.toCode()
}
