/*
 * Looks up the four child views of a select dropdown once, at construction; each stays null when
 * the given view has no child with that id.
 */
package app.form.field

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import tech.prirelix.global.R

/** Bound id holders for a select dropdown field; reads IDs only. */
class DropdownViews(view: View) {
    var title: TextView? = view.findViewById<TextView>(R.id.sns_title)

    var required: TextView? = view.findViewById<TextView>(R.id.sns_required)

    var description: TextView? = view.findViewById<TextView>(R.id.sns_description)

    var dropdown: TextInputLayout? = view.findViewById<TextInputLayout>(R.id.sns_data_select_dropdown)
}
