/*
 * Holds the optional beneficiary id passed to the quote screen, rebuilt from a navigation bundle
 * by fromBundle.
 */
package app.transfer

import android.os.Bundle

import androidx.navigation.NavArgs

public data class QuoteFragmentArgs(
  public val beneficiaryId: String? = null,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuoteFragmentArgs {
      bundle.setClassLoader(QuoteFragmentArgs::class.java.classLoader)
      val beneficiaryId : String?
      if (bundle.containsKey("beneficiaryId")) {
        beneficiaryId = bundle.getString("beneficiaryId")
      } else {
        beneficiaryId = null
      }
      return QuoteFragmentArgs(beneficiaryId)
    }
  }
}
