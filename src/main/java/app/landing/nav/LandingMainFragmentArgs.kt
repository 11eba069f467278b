/*
 * Rebuilds the landing screen's navigation arguments from a Bundle. It reads a required string
 * under "landing_page_type" and an optional LandingPageSetup under "landing_page_setup", the same
 * keys RestartLandingAction.arguments writes.
 */
package app.landing.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.feature.main.landing.LandingPageSetup

data class LandingMainFragmentArgs(
    val landingPageType:String,
    val landingPageSetup:LandingPageSetup?
):NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LandingMainFragmentArgs {
            // The bundle's class loader is set before the first key check so that a custom
            // LandingPageSetup stored in it can be read back.
            val __landingPageType : String?
            if (bundle.apply { classLoader = LandingMainFragmentArgs::class.java.classLoader }.containsKey("landing_page_type")) {
                __landingPageType = bundle.getString("landing_page_type")
                // A key that is present but holds null is rejected just like a missing key, so
                // landingPageType is never null.
                if (__landingPageType == null) {
                    throw IllegalArgumentException("Argument \"landing_page_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"landing_page_type\" is missing and does not have an android:defaultValue")
            }
            val __landingPageSetup : LandingPageSetup?
            if (bundle.containsKey("landing_page_setup")) {
                // The type check runs only when the key exists, and it throws even if the stored
                // value is null.
                if (Parcelable::class.java.isAssignableFrom(LandingPageSetup::class.java) || Serializable::class.java.isAssignableFrom(LandingPageSetup::class.java)) {
                    __landingPageSetup = bundle.get("landing_page_setup") as LandingPageSetup?
                } else {
                    throw UnsupportedOperationException(LandingPageSetup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent setup key is not an error and simply yields null.
                __landingPageSetup = null
            }
            return LandingMainFragmentArgs(__landingPageType, __landingPageSetup)
        }
    }
}
