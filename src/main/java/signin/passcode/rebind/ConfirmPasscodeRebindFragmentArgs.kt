/*
 * Holds the two string navigation arguments for the confirm-passcode rebind screen, an
 * identification token and a passcode, with value-based equality, hashing and a readable text
 * form. fromBundle passes the Bundle to BundleParser. The parser reads each key in turn and throws
 * IllegalArgumentException when a key is absent or maps to null, so every instance it builds holds
 * two non-null strings.
 */
package signin.passcode.rebind

import android.os.Bundle
import androidx.navigation.NavArgs

class ConfirmPasscodeRebindFragmentArgs(
  val identificationToken: String,
  val passcode: String
) : NavArgs {
  companion object {
    @kotlin.jvm.JvmStatic
    
    fun fromBundle(bundle: Bundle): ConfirmPasscodeRebindFragmentArgs {
      return BundleParser.create(bundle)
    }
  }

  override fun equals(other: Any?): Boolean {
    return when {
        this === other -> true
        other !is ConfirmPasscodeRebindFragmentArgs -> false
        identificationToken != other.identificationToken -> false
        passcode != other.passcode -> false
        else -> true
    }
  }

  override fun hashCode(): Int {
    var result = identificationToken.hashCode()
    // Both fields feed the hash, matching equals; the token's hash is multiplied by 31 before the
    // passcode's is added.
    result = 31 * result + passcode.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append("ConfirmPasscodeRebindFragmentArgs(")
      append("identificationToken=")
      append(identificationToken)
      append(", ")
      append("passcode=")
      append(passcode)
      append(")")
    }
  }

  object BundleParser {
    fun create(bundle: Bundle): ConfirmPasscodeRebindFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents.
      bundle.setClassLoader(ConfirmPasscodeRebindFragmentArgs::class.java.classLoader)
      val __identificationToken : String?
      if (bundle.containsKey("identificationToken")) {
        __identificationToken = bundle.getString("identificationToken")
        // A present key with a null value is rejected here, separately from the missing-key case
        // below.
        requireNotNull(__identificationToken) {
          "Argument \"identificationToken\" is marked as non-null but was passed a null value."
        }
      } else {
        throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
      }
      val __passcode : String?
      if (bundle.containsKey("passcode")) {
        __passcode = bundle.getString("passcode")
        requireNotNull(__passcode) {
          "Argument \"passcode\" is marked as non-null but was passed a null value."
        }
      } else {
        throw IllegalArgumentException("Required argument \"passcode\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPasscodeRebindFragmentArgs(__identificationToken, __passcode)
    }
  }
}
