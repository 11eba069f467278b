/*
 * Builds the edit screen's navigation arguments from a Bundle, requiring a non-null beneficiaryId
 * string.
 */
package app.transfer.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditBeneficiaryFragmentArgs(
    val beneficiaryId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditBeneficiaryFragmentArgs {
            // The Bundle's class loader is set before reading, so values are unparcelled with this
            // class's loader.
            bundle.classLoader = EditBeneficiaryFragmentArgs::class.java.classLoader

            var beneficiaryId: String? = null
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (bundle.containsKey("beneficiaryId")) {
                beneficiaryId = bundle.getString("beneficiaryId")
                if (beneficiaryId == null) {
                    throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
            }

            return EditBeneficiaryFragmentArgs(beneficiaryId)
        }
    }
}
