/*
 * Row models for the account list. The sealed parent has one subtype per row kind, so the adapter
 * can tell rows apart by type. Both subtypes write equals, hashCode and toString by hand over all
 * their fields, including the click callback.
 */
package home.account2

sealed class AccountListItem {

    class AccountItem(
        val onClick: () -> Unit,
        val currencyName: String,
        val currencySymbolResId: Int,
        val balance: String,
    ) : AccountListItem() {

        /**
         * Two items are equal only when all four fields match. onClick counts too, so two
         * separately created lambdas make items with the same text differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountItem) return false

            if (onClick != other.onClick) return false
            if (currencyName != other.currencyName) return false
            if (currencySymbolResId != other.currencySymbolResId) return false
            if (balance != other.balance) return false

            return true
        }

        /**
         * Folds the same four fields, in the order equals uses, with the factor 31, so equal items
         * give equal hashes.
         */
        override fun hashCode(): Int {
            var result = onClick.hashCode()
            result = 31 * result + currencyName.hashCode()
            result = 31 * result + currencySymbolResId
            result = 31 * result + balance.hashCode()
            return result
        }

        override fun toString(): String =
            "AccountItem(" +
                "onClick=$onClick, " +
                "currencyName=$currencyName, " +
                "currencySymbolResId=$currencySymbolResId, " +
                "balance=$balance" +
                ")"

    }

    class CreateNewItem(val onClick: () -> Unit) : AccountListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateNewItem) return false
            if (onClick != other.onClick) return false
            return true
        }

        override fun hashCode(): Int = onClick.hashCode()

        override fun toString(): String = "CreateNew(onClick=$onClick)"

    }

}
