// Stand-in for the SNSDateInputLayout widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Date

open class SNSDateInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** The format the picked date is shown in. */
    private var dateFormat: DateFormat = DateFormat.getDateInstance()

    /** Sets the format the picked date is shown in. */
    fun setDateFormatter(format: DateFormat) {
        dateFormat = format
    }

    /** Opens a date picker over the field; the picked date is written into it. */
    fun showPicker() {
        val activity = context as? FragmentActivity ?: return
        val picker = MaterialDatePicker.Builder.datePicker().build()
        picker.addOnPositiveButtonClickListener { selection ->
            editText?.setText(dateFormat.format(Date(selection)))
        }
        picker.show(activity.supportFragmentManager, null)
    }
}
