/*
 * Holds the required beneficiary id navigation argument and reads it back from a Bundle.
 */
package pay.beneficiary

import android.os.Bundle
import androidx.navigation.NavArgs

data class PayBeneficiaryFragmentArgs(
  val beneficiaryId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PayBeneficiaryFragmentArgs {
      // Sets the class loader before the bundle is read.
      bundle.classLoader = PayBeneficiaryFragmentArgs::class.java.classLoader
      val beneficiaryId: String?
      if (bundle.containsKey("beneficiaryId")) {
        beneficiaryId = bundle.getString("beneficiaryId")
        if (beneficiaryId == null) {
          throw IllegalArgumentException(
            "Argument \"beneficiaryId\" is marked as non-null but was passed a null value."
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"beneficiaryId\" is missing and does not have an" +
            " android:defaultValue"
        )
      }
      return PayBeneficiaryFragmentArgs(beneficiaryId)
    }
  }
}
