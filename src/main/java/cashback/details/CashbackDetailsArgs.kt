/*
 * Reads the cashback details screen's navigation argument out of a Bundle. It rejects a missing or
 * null transaction reference with IllegalArgumentException.
 */
package cashback.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashbackDetailsArgs(
    val transactionRefNo: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CashbackDetailsArgs {
            val __transactionRefNo: String?
            if (!bundle.apply { classLoader = CashbackDetailsArgs::class.java.classLoader }.containsKey("transactionRefNo")) {
                throw kotlin.IllegalArgumentException("Required argument \"transactionRefNo\" is missing and does not have an android:defaultValue")
            } else {
                __transactionRefNo = bundle.getString("transactionRefNo")
                // A key that is present but holds null also fails, because the field is non-null.
                if (__transactionRefNo == null) {
                    throw kotlin.IllegalArgumentException("Argument \"transactionRefNo\" is marked as non-null but was passed a null value.")
                } else {
                    return CashbackDetailsArgs(__transactionRefNo)
                }
            }
        }
    }
}
