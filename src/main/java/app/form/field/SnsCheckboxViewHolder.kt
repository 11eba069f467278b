/*
 * Looks up the title, required marker, description and checkbox views in a field layout once; any
 * id the layout lacks leaves that property null.
 */
package app.form.field

import android.view.View
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import tech.prirelix.global.R

internal class SnsCheckboxViewHolder(view: View) {

    val title: TextView? = view.findViewById<TextView>(R.id.sns_title)
    val required: TextView? = view.findViewById<TextView>(R.id.sns_required)
    val description: TextView? = view.findViewById<TextView>(R.id.sns_description)
    val checkbox: MaterialCheckBox? = view.findViewById<MaterialCheckBox>(R.id.sns_data_bool)
}
