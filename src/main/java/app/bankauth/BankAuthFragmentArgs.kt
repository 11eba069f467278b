/*
 * Rebuilds the bank login screen's arguments from a Bundle. The "bankId" string is required and
 * must not be null. A missing key and a key holding null each throw IllegalArgumentException, with
 * a different message for each.
 */
package app.bankauth

import android.os.Bundle
import androidx.navigation.NavArgs

data class BankAuthFragmentArgs(    val bankId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAuthFragmentArgs {
            // The Bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.classLoader = BankAuthFragmentArgs::class.java.classLoader
            val __bankId : String?
            if (bundle.containsKey("bankId")) {
                __bankId = bundle.getString("bankId")
                if (__bankId == null) {
                    throw IllegalArgumentException("Argument \"bankId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankId\" is missing and does not have an android:defaultValue")
            }
            return BankAuthFragmentArgs(__bankId)
        }
    }
}
