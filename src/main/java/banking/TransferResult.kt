/*
 * Declares AccountType, which tells company accounts apart from individual ones.
 */
package banking

enum class AccountType { COMPANY, INDIVIDUAL }
