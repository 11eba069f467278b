/*
 * Reads the picker sheet's title out of a navigation bundle and throws instead of building
 * arguments without one.
 */
package telratra

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the document picker sheet: the title it shows.
 */
data class DocumentPickerFragmentArgs(
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentPickerFragmentArgs {
            bundle.classLoader = DocumentPickerFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            require(bundle.containsKey("title")) {
                "Required argument \"title\" is missing and does not have an android:defaultValue"
            }
            return DocumentPickerFragmentArgs(
                requireNotNull(bundle.getString("title")) {
                    "Argument \"title\" is marked as non-null but was passed a null value."
                }
            )
        }
    }
}
