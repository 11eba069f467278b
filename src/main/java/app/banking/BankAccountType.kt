/*
 * Three kinds of bank account identifier: IBAN, account number, or other.
 */
package app.banking

enum class BankAccountType {
    IBAN, ACCOUNT_NUMBER, OTHER
}
