/*
 * Finds the title, required marker, description, checkbox container and error text of a
 * multi-select field once, when constructed; any id missing from the given view leaves its
 * property null.
 */
package app.form.field

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tech.prirelix.global.R

/** Bound [view] id holders for a multi-select checkbox field; reads IDs only. */
class MultiCheckboxViews(view: View) {

    var title: TextView? = view.findViewById<TextView>(R.id.sns_title)

    var required: TextView? = view.findViewById<TextView>(R.id.sns_required)

    var description: TextView? = view.findViewById<TextView>(R.id.sns_description)

    val checkboxes: LinearLayout? = view.findViewById<LinearLayout>(R.id.sns_checkbox_multiselect)

    val error: TextView? = view.findViewById<TextView>(R.id.sns_error)

}
