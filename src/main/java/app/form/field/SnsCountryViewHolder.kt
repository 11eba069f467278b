/*
 * Holds the title, required marker, description and flagged country input found by id in a field
 * layout; each is null when its id is absent.
 */
package app.form.field

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import tech.prirelix.global.R

internal class SnsCountryViewHolder(view: View) {
    val title: TextView? = view.findViewById<TextView>(R.id.sns_title)
    val required: TextView? = view.findViewById<TextView>(R.id.sns_required)
    val description: TextView? = view.findViewById<TextView>(R.id.sns_description)
    val countryLayout: SNSFlaggedInputLayout? = view.findViewById<SNSFlaggedInputLayout>(R.id.sns_data_country)
}
