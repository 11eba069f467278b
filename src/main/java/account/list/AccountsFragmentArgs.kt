/*
 * Navigation arguments for the accounts screen: an optional account id and a flag to create a new
 * account. They are parsed from a Bundle, and a missing key falls back to a default. Equality and
 * hashing cover both fields.
 */
package account.list

import android.os.Bundle
import androidx.navigation.NavArgs

class AccountsFragmentArgs(
    val accountId: String? = null,
    val createNewAccount: Boolean = false
) : NavArgs {

    companion object {

        @SuppressWarnings("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountsFragmentArgs {
            return ArgsFactory.parse(bundle)
        }
    }

    @SuppressWarnings("unchecked")
    private object ArgsFactory {
        fun parse(bundle: Bundle): AccountsFragmentArgs {
            // Set before any read, so the bundle unparcels with this class's loader.
            bundle.classLoader = AccountsFragmentArgs::class.java.classLoader
            // A missing key gives null, and a key stored with a null value also gives null.
            val accountId = if (bundle.containsKey("accountId")) {
                bundle.getString("accountId")
            } else {
                null
            }
            val createNewAccount =
                if (bundle.containsKey("createNewAccount")) bundle.getBoolean("createNewAccount") else false
            return AccountsFragmentArgs(accountId, createNewAccount)
        }
    }


    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        // For example, a null id with the flag true gives 31 * 0 + 1 = 1.
        result = 31 * result + (if (createNewAccount) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AccountsFragmentArgs(accountId=$accountId, createNewAccount=$createNewAccount)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AccountsFragmentArgs -> false
            accountId != other.accountId -> false
            createNewAccount != other.createNewAccount -> false
            else -> true
        }
    }
}
