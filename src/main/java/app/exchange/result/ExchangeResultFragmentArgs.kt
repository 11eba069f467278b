/*
 * Rebuilds the argument holder for the exchange result screen from a Bundle, reading one required
 * ExchangeResult stored under the key "result". A missing key, a null value, or an ExchangeResult
 * type that is neither Parcelable nor Serializable each ends in an exception instead of a default
 * value.
 */
package app.exchange.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.exchange.ExchangeResult
import java.io.Serializable

data class ExchangeResultFragmentArgs(val result: ExchangeResult) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExchangeResultFragmentArgs {
            // The class loader is set before any read so that a parceled ExchangeResult can be
            // unmarshalled with this module's classes.
            bundle.classLoader = ExchangeResultFragmentArgs::class.java.classLoader
            val __resultOutcome: tech.prirelix.global.domain.entity.exchange.ExchangeResult?
            if (bundle.containsKey("result")) {
                // The check is on the ExchangeResult class, not on the stored value, so for a
                // given build it always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(tech.prirelix.global.domain.entity.exchange.ExchangeResult::class.java) || Serializable::class.java.isAssignableFrom(tech.prirelix.global.domain.entity.exchange.ExchangeResult::class.java)) {
                    __resultOutcome = bundle.get("result") as tech.prirelix.global.domain.entity.exchange.ExchangeResult?
                    requireNotNull(__resultOutcome) {
                        "Argument \"result\" is marked as non-null but was passed a null value."
                    }
                } else {
                    throw UnsupportedOperationException(tech.prirelix.global.domain.entity.exchange.ExchangeResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            return ExchangeResultFragmentArgs(__resultOutcome)
        }
    }
}
