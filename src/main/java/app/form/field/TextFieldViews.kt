/*
 * Finds the title, required marker, description and text input layout that TextFieldBinding fills,
 * once at construction; each is null when the given view lacks that id.
 */
package app.form.field

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import tech.prirelix.global.R

/** Bound [view] id holders for [TextFieldBinding]; reads IDs only. */
class TextFieldViews(view: View) {
    var title: TextView? = view.findViewById<TextView>(R.id.sns_title)

    var required: TextView? = view.findViewById<TextView>(R.id.sns_required)

    var description: TextView? = view.findViewById<TextView>(R.id.sns_description)

    var dataText: TextInputLayout? = view.findViewById<TextInputLayout>(R.id.sns_data_text)
}
