package cvv

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the CVV screen, as ToDebitCardCvvDirections puts them: the account topped up,
 * the saved card, and the amount and currency code as text.
 */
data class CvvFragmentArgs(
    val accountId: String,
    val cardId: String,
    val amount: String,
    val currency: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvvFragmentArgs {
            bundle.setClassLoader(CvvFragmentArgs::class.java.classLoader)
            return CvvFragmentArgs(
                requiredString(bundle, "accountId"),
                requiredString(bundle, "cardId"),
                requiredString(bundle, "amount"),
                requiredString(bundle, "currency")
            )
        }

        // A missing key and a key holding null are both rejected, each with its own message.
        private fun requiredString(bundle: Bundle, key: String): String =
            if (bundle.containsKey(key)) {
                requireNotNull(bundle.getString(key)) {
                    "Argument \"$key\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
    }
}
