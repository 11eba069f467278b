/*
 * Navigation arguments holding one flag. fromBundle sets the bundle's class loader first, then
 * reads "isHowItWorks" and falls back to false when the key is missing.
 */
package tnc

import android.os.Bundle
import androidx.navigation.NavArgs

public data class TncFragmentArgs(
  public val isHowItWorks: Boolean = false) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TncFragmentArgs {
      bundle.classLoader = TncFragmentArgs::class.java.classLoader
      val __isHowItWorks : Boolean
      if (bundle.containsKey("isHowItWorks")) {
        __isHowItWorks = bundle.getBoolean("isHowItWorks")
      } else {
        __isHowItWorks = false
      }
      return TncFragmentArgs(__isHowItWorks)
    }
  }
}
