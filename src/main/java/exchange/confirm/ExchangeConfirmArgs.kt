/*
 * Holds the exchange confirmation screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a required key is
 * missing or holds null; only targetAccount may be absent or null. equals and hashCode compare the
 * same four fields a data class would.
 */
package exchange.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.type.fx.WelveTixSourceType

data class ExchangeConfirmArgs(
  val quoteId: String,
  val sourceAccount: String,
  val targetAccount: String? = null,
  val quoteSourceType: WelveTixSourceType
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExchangeConfirmArgs) return false
    if (quoteId != other.quoteId) return false
    if (sourceAccount != other.sourceAccount) return false
    if (targetAccount != other.targetAccount) return false
    if (quoteSourceType != other.quoteSourceType) return false
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier hash over the four fields, in which a null targetAccount contributes
    // 0.
    var result = quoteId.hashCode()
    result = 31 * result + sourceAccount.hashCode()
    result = 31 * result + (targetAccount?.hashCode() ?: 0)
    result = 31 * result + quoteSourceType.hashCode()
    return result
  }

  override fun toString(): String {
    return "ExchangeConfirmFragmentArgs(quoteId=$quoteId, sourceAccount=$sourceAccount, targetAccount=$targetAccount, quoteSourceType=$quoteSourceType)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExchangeConfirmArgs {
      // The class loader is set before reading so that the stored quoteSourceType value can be
      // unmarshalled with the app's classes.
      bundle.setClassLoader(ExchangeConfirmArgs::class.java.classLoader)
      val __quoteId : String?
      if (bundle.containsKey("quoteId")) {
        __quoteId = bundle.getString("quoteId")
        if (__quoteId == null) {
          throw IllegalArgumentException("Argument \"quoteId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quoteId\" is missing and does not have an android:defaultValue")
      }
      val __sourceAccount : String?
      if (bundle.containsKey("sourceAccount")) {
        __sourceAccount = bundle.getString("sourceAccount")
        if (__sourceAccount == null) {
          throw IllegalArgumentException("Argument \"sourceAccount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceAccount\" is missing and does not have an android:defaultValue")
      }
      val __targetAccount : String?
      if (bundle.containsKey("targetAccount")) {
        __targetAccount = bundle.getString("targetAccount")
      } else {
        __targetAccount = null
      }
      val __quoteSourceType : WelveTixSourceType?
      if (bundle.containsKey("quoteSourceType")) {
        // The check is on the class, not the stored value, so if WelveTixSourceType were neither
        // Parcelable nor Serializable, every bundle with this key would throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(WelveTixSourceType::class.java) || Serializable::class.java.isAssignableFrom(WelveTixSourceType::class.java)) {
          // bundle.get returns Any?, and the cast throws ClassCastException if the stored value
          // has another type.
          __quoteSourceType = bundle.get("quoteSourceType") as WelveTixSourceType?
        } else {
          throw UnsupportedOperationException(WelveTixSourceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__quoteSourceType == null) {
          throw IllegalArgumentException("Argument \"quoteSourceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quoteSourceType\" is missing and does not have an android:defaultValue")
      }
      // Reached only when quoteId, sourceAccount and quoteSourceType are all non-null.
      return ExchangeConfirmArgs(__quoteId, __sourceAccount, __targetAccount, __quoteSourceType)
    }
  }
}
