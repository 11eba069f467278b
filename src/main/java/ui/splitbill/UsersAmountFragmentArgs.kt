/*
 * Reads the split-bill screen's navigation arguments from a Bundle into a typed value. fromBundle
 * checks the four keys in a fixed order. It throws IllegalArgumentException at the first key that
 * is absent. For the string and string-array keys, it also throws when the key is present but maps
 * to null.
 */
package ui.splitbill

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsersAmountFragmentArgs(
    val accountId: String,
    val transactionId: String,
    val splitWithMe: Boolean,
    val contactIds: Array<String>,
) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsersAmountFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = UsersAmountFragmentArgs::class.java.classLoader
            val __accountId: String
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                    ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            val __transactionId: String
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId")
                    ?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            val __splitWithMe: Boolean
            if (bundle.containsKey("splitWithMe")) {
                // getBoolean falls back to false when the key holds a non-boolean value, so only a
                // missing key is an error here.
                __splitWithMe = bundle.getBoolean("splitWithMe")
            } else {
                throw IllegalArgumentException("Required argument \"splitWithMe\" is missing and does not have an android:defaultValue")
            }
            val __contactIds: kotlin.Array<String>
            if (bundle.containsKey("contactIds")) {
                __contactIds = bundle.getStringArray("contactIds")
                    ?: throw IllegalArgumentException("Argument \"contactIds\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contactIds\" is missing and does not have an android:defaultValue")
            }
            // The data class equals and hashCode compare contactIds by array reference. Two args
            // with the same ids in different arrays are therefore unequal.
            return UsersAmountFragmentArgs(__accountId, __transactionId, __splitWithMe, __contactIds)
        }
    }
}
