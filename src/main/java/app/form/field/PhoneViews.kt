package app.form.field

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import tech.prirelix.global.R

/** Bound [view] id holders for a phone field; reads IDs only. */
class PhoneViews(view: View) {
    /**
     * Any lookup returns null when the layout lacks that id; callers must null-check each one.
     */
    var title: TextView? = view.findViewById<TextView>(R.id.sns_title)

    var required: TextView? = view.findViewById<TextView>(R.id.sns_required)

    var description: TextView? = view.findViewById<TextView>(R.id.sns_description)

    var phone: SNSFlaggedInputLayout? = view.findViewById<SNSFlaggedInputLayout>(R.id.sns_phone)
}
