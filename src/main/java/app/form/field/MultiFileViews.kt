/*
 * Finds the labels, file list container and error text of a multi-file field once, when
 * constructed; a property stays null when the given view has no child with its id.
 */
package app.form.field

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tech.prirelix.global.R

/** Bound [view] id holders for a multi-file field; reads IDs only. */
class MultiFileViews(view: View) {

    var title: TextView? = view.findViewById<TextView>(R.id.sns_title)

    var required: TextView? = view.findViewById<TextView>(R.id.sns_required)

    var description: TextView? = view.findViewById<TextView>(R.id.sns_description)

    var multiFile: LinearLayout? = view.findViewById<LinearLayout>(
        R.id.sns_data_multifile
    )

    val error: TextView? = view.findViewById<TextView>(R.id.sns_error)
}
