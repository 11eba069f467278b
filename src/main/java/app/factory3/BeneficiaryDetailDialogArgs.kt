/*
 * Rebuilds the dialog's navigation argument from a Bundle, setting the bundle's class loader first
 * and throwing IllegalArgumentException when the beneficiaryId key is absent or holds null.
 */
package app.factory3

import android.os.Bundle
import androidx.navigation.NavArgs

data class BeneficiaryDetailDialogArgs(val beneficiaryId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeneficiaryDetailDialogArgs {
            // Shared helper that reports whether the bundle carries the argument
            if (!bundle.apply { classLoader = BeneficiaryDetailDialogArgs::class.java.classLoader }.containsKey("beneficiaryId")) {
                throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
            }
            // getString also yields null when the key holds a non-string value, so that case ends
            // in this second exception too.
            return BeneficiaryDetailDialogArgs(bundle.getString("beneficiaryId")
                ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value."))
        }
    }
}
