/*
 * Finds the labels, radio group and error text of a radio group field at construction. A missing
 * id leaves its property null, while a view of another class under one of these ids makes
 * construction throw ClassCastException.
 */
package app.form.field

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSTextView
import tech.prirelix.global.R

/** Bound [view] id holders for a radio group field; reads IDs only. */
class RadioGroupViews(view: View) {
    var title: SNSTextView? = view.findViewById<SNSTextView>(R.id.sns_title)

    var required: SNSTextView? = view.findViewById<SNSTextView>(R.id.sns_required)

    var description: SNSTextView? = view.findViewById<SNSTextView>(R.id.sns_description)

    val radioGroup: RadioGroup? = view.findViewById<RadioGroup>(R.id.sns_radiogroup)

    val error: TextView? = view.findViewById<TextView>(R.id.sns_error)
}
