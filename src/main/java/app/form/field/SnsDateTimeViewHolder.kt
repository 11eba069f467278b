/*
 * Finds by id the title, required marker, description and date-time input in a field layout once;
 * any id the layout lacks leaves that property null.
 */
package app.form.field

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout
import tech.prirelix.global.R

internal class SnsDateTimeViewHolder(view: View) {
    val title: TextView? = view.findViewById<TextView>(R.id.sns_title)
    val required: TextView? = view.findViewById<TextView>(R.id.sns_required)
    val description: TextView? = view.findViewById<TextView>(R.id.sns_description)
    val dateTimeLayout: SNSDateTimeInputLayout? = view.findViewById<SNSDateTimeInputLayout>(R.id.sns_data_datetime)
}
