/*
 * Holds the title, required marker, description and date input looked up by id in a field layout;
 * each is null when its id is absent.
 */
package app.form.field

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSDateInputLayout
import tech.prirelix.global.R

internal class SnsDateViewHolder(view: View) {

    val title: TextView? = view.findViewById<TextView>(R.id.sns_title)
    val required: TextView? = view.findViewById<TextView>(R.id.sns_required)
    val description: TextView? = view.findViewById<TextView>(R.id.sns_description)
    val dateLayout: SNSDateInputLayout? = view.findViewById<SNSDateInputLayout>(R.id.sns_data_date)
}
