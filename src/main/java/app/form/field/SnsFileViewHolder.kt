/*
 * Finds by id the title, required and description text views, the linear layout for file entries
 * and an error text view in a field layout; any missing id leaves its property null.
 */
package app.form.field

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSTextView
import tech.prirelix.global.R

internal class SnsFileViewHolder(view: View) {
    val title: SNSTextView? = view.findViewById<SNSTextView>(R.id.sns_title)
    val required: SNSTextView? = view.findViewById<SNSTextView>(R.id.sns_required)
    val description: SNSTextView? = view.findViewById<SNSTextView>(R.id.sns_description)
    val fileLayout: LinearLayout? = view.findViewById<LinearLayout>(R.id.sns_data_file)

    val error: TextView? = view.findViewById<TextView>(R.id.sns_error)
}
