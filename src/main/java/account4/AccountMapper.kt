/*
 * Converts an account transfer object into the domain Account. Most fields are copied in order.
 * The balance is paired with a Currency looked up from its code, and the account type string is
 * reduced to an enum value.
 */
package account4

import account.AccountDto
import accounttype.AccountType
import models.Account
import tech.prirelix.global.domain.entity.money.Amount
import java.util.Currency

class AccountMapper {
    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO 4217
     * currency, so one bad code fails the whole mapping.
     */
    fun map(account: AccountDto): Account =
        Account(
            account.accountId,
            account.accNumber,
            account.customerFullName,
            account.sortCode,
            account.iban,
            account.ibanLocal,
            account.ibanInternational,
            account.bic,
            Amount(account.balance, Currency.getInstance(account.currencyCode)),
            when {
                // Matching is exact and case-sensitive: any other string, such as "primary",
                // becomes UNKNOWN.
                account.accountType == "PRIMARY" -> AccountType.PRIMARY
                account.accountType == "ADDITIONAL" -> AccountType.ADDITIONAL
                else -> AccountType.UNKNOWN
            },
            account.bank
        )
}
