/*
 * Immutable holder for a list of accounts and two currency lists, with value equality over all
 * three.
 */
package fx

import java.util.Currency
import models.Account

class FxAccountsWithCurrencies constructor(
    val accounts: List<Account>,
    val popular: List<Currency>,
    val available: List<Currency>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FxAccountsWithCurrencies) return false

        // Lists compare element by element in order, so the same currencies in another order make
        // two instances unequal. hashCode folds the three list hashes with 31 in the same order.
        if (accounts != other.accounts) return false
        if (popular != other.popular) return false
        if (available != other.available) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = accounts.hashCode()
        hash = 31 * hash + popular.hashCode()
        hash = 31 * hash + available.hashCode()
        return hash
    }

    override fun toString(): String {
        return StringBuilder()
            .append("FxAccountsWithCurrencies(accounts=")
            .append(accounts)
            .append(", popular=")
            .append(popular)
            .append(", available=")
            .append(available)
            .append(')')
            .toString()
    }
}
