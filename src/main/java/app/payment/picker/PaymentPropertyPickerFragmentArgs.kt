/*
 * Rebuilds the picker screen's navigation arguments from a Bundle and enforces which entries are
 * required. key, title and items must be present and non-null, or fromBundle throws
 * IllegalArgumentException. selected is optional and becomes null when it is absent. The
 * parcelable items array is copied element by element into a typed KeyProperty array.
 */
package app.payment.picker

import android.os.Bundle
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.payment.KeyProperty

/**
 * items is an Array, so the data-class equals and hashCode compare it by reference rather than by
 * content.
 */
data class PaymentPropertyPickerFragmentArgs(
    val key: String,
    val title: String,
    val selected: String?,
    val items: Array<@JvmWildcard KeyProperty>,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentPropertyPickerFragmentArgs {
            // Sets the bundle's class loader so the KeyProperty parcelables in items can be
            // unparcelled.
            bundle.classLoader = PaymentPropertyPickerFragmentArgs::class.java.classLoader
            val __key: String
            if (bundle.containsKey("key")) {
                __key = bundle.getString("key") ?:
                throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            val __title: String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Unlike the required arguments, a present "selected" entry with a null value is
            // accepted and stays null.
            val __selected: String?
            if (bundle.containsKey("selected")) {
                __selected = bundle.getString("selected")
            } else {
                __selected = null
            }
            val __items: Array<KeyProperty>
            if (bundle.containsKey("items")) {
                val parcelableArray = bundle.getParcelableArray("items") ?:
                throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                val list = arrayListOf<KeyProperty>()
                for (keyProperty in parcelableArray) {
                    // Each element is cast, so an entry that is not a KeyProperty fails with
                    // ClassCastException.
                    list += keyProperty as KeyProperty
                }
                __items = list.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return PaymentPropertyPickerFragmentArgs(__key, __title, __selected, __items)
        }
    }
}
