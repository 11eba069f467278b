/*
 * Reads the year picker sheet's navigation arguments from a Bundle: a nullable Calendar under
 * "calendar" and a non-null String under "action". A missing key makes parsing throw
 * IllegalArgumentException, and fromBundle delegates to ArgsBundleParser.
 */
package student.verification.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Calendar

data class YearPickerBottomSheetFragmentArgs(
	val calendar: Calendar?,
	val action: String
) : NavArgs {
	
	object ArgsBundleParser {
		fun parse(bundle: Bundle): YearPickerBottomSheetFragmentArgs {
			// The class loader is set before reading so that stored objects unmarshal with this
			// app's classes.
			bundle.setClassLoader(YearPickerBottomSheetFragmentArgs::class.java.classLoader)
			val __calendar: Calendar?
			if (bundle.containsKey("calendar")) {
				if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) || Serializable::class.java.isAssignableFrom(
						Calendar::class.java
					)
				) {
					// A present key holding null yields a null calendar; only a missing key is
					// rejected.
					__calendar = bundle.get("calendar") as Calendar?
				} else {
					throw UnsupportedOperationException(Calendar::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"calendar\" is missing and does not have an android:defaultValue")
			}
			val __action: String?
			if (bundle.containsKey("action")) {
				__action = bundle.getString("action")
				// Unlike calendar, a present action key mapped to null is rejected.
				if (__action == null) {
					throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
			}
			return YearPickerBottomSheetFragmentArgs(__calendar, __action)
		}
	}
	
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): YearPickerBottomSheetFragmentArgs =
			ArgsBundleParser.parse(bundle)
	}
}
