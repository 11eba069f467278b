/*
 * Groups a primary account, a destination given as an AccountCurrency, the currency pairs and all
 * accounts into one value with field-by-field equality and hashing.
 */
package fx

import java.util.Currency
import models.Account

class FxSetup(
    val primaryAccount: Account,
    val destinationAccount: AccountCurrency,
    val currencyPairs: List<Pair<Currency, Currency>>,
    val allAccounts: List<Account>,
) {
    /**
     * Equality relies on the equals of Account, AccountCurrency and Pair. currencyPairs and
     * allAccounts must also match in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FxSetup) return false

        if (primaryAccount != other.primaryAccount) return false
        // This delegates to AccountCurrency.equals, so destinations match only when both their
        // account and their currency match, even if resolveCurrency would give the same result for
        // both.
        if (destinationAccount != other.destinationAccount) return false
        if (currencyPairs != other.currencyPairs) return false
        if (allAccounts != other.allAccounts) return false

        return true
    }

    /**
     * Folds the four field hashes with the multiplier 31 in the same order equals compares them,
     * so equal setups hash alike.
     */
    override fun hashCode(): Int {
        var hash = primaryAccount.hashCode()
        hash = 31 * hash + destinationAccount.hashCode()
        hash = 31 * hash + currencyPairs.hashCode()
        hash = 31 * hash + allAccounts.hashCode()
        return hash
    }

    override fun toString(): String {
        return StringBuilder()
            .append("FxSetup(primaryAccount=")
            .append(primaryAccount)
            .append(", destinationAccount=")
            .append(destinationAccount)
            .append(", currencyPairs=")
            .append(currencyPairs)
            .append(", allAccounts=")
            .append(allAccounts)
            .append(')')
            .toString()
    }
}
