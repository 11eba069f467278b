/*
 * Rebuilds the beneficiary details screen arguments from a Bundle, where cardId is required and
 * may not be null.
 */
package app.topup.beneficiary

import android.os.Bundle
import androidx.navigation.NavArgs

data class BeneficiaryDetailsFragmentArgs(
    val cardId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeneficiaryDetailsFragmentArgs {
            bundle.setClassLoader(BeneficiaryDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            val cardId = if (bundle.containsKey("cardId")) {
                requireNotNull(bundle.getString("cardId")) {
                    "Argument \"cardId\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }

            return BeneficiaryDetailsFragmentArgs(cardId)
        }
    }
}
