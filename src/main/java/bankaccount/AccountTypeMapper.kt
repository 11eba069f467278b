/*
 * Maps a bank account type string to a BankAccountType.
 */
package bankaccount

import app.banking.BankAccountType

class AccountTypeMapper {

    fun toAccountType(type: String): BankAccountType {

        return if (type == "iban") {
            BankAccountType.IBAN
        } else if (type == "sort_code_account_number") {
            BankAccountType.ACCOUNT_NUMBER
        } else {
            // Matching is exact, so "IBAN" or any unlisted string gives OTHER.
            BankAccountType.OTHER
        }
    }
}
