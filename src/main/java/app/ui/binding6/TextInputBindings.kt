/*
 * Binding adapters for a TextInputLayout: one writes a country into the field as a flag image
 * followed by its display name, and the other shows a string resource as the error.
 */
package app.ui.binding6

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import tech.prirelix.global.domain.entity.country.Country
import app.icons.getFlag
import localization.getDisplayName

object TextInputBindings {

    // region attributes

    @Suppress("UNUSED")
    @JvmStatic
    fun bindCountry(textInputLayout: TextInputLayout, country: Country?): Unit = with(textInputLayout) {
        if (country != null) {
            val countryName = country.getDisplayName()
            val countryFlag = country.getFlag()
            // The flag is square and as large as the text in pixels; with no EditText, the size is
            // 0.
            val flagSize = editText?.textSize?.toInt() ?: 0

            val drawable = ContextCompat.getDrawable(context, countryFlag)
            drawable?.setBounds(0, 0, flagSize, flagSize)

            // The first of the two leading spaces is replaced by the flag image
            val text = SpannableString("  $countryName")
            if (text.isNotEmpty()) {
                text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            editText?.setText(text)
        } else {
            // A null country empties the field.
            editText?.setText("")
        }
    }

    @Suppress("UNUSED")
    @JvmStatic
    fun bindErrorRes(textInputLayout: TextInputLayout, errorRes: Int?) {
        // A null resource sets the error to null, which removes the message.
        textInputLayout.error = errorRes?.let { textInputLayout.context.getString(it) }
    }
    // endregion attributes
}
