/*
 * Turns the field into a date picker: focus goes to FieldFocusListener, and a click opens a
 * MaterialDatePicker preselected from the parsed field text, whose confirm button hands the
 * calendar, this view and the format to DatePickerCallback.
 */
package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import tech.prirelix.global.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class DateFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle
) : ApplicantDataFieldView(context, attrs, defStyleAttr) {

    /**
     * When null, showDatePicker falls back to the default locale's date format.
     */
    var dateFormat: DateFormat? = null

    init {
        inputLayout.editText?.setOnFocusChangeListener(FieldFocusListener(this))
        inputLayout.editText?.setOnClickListener { showDatePicker() }
        inputLayout.editText?.compoundDrawablePadding = 32
        inputLayout.editText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sns_ic_calendar, 0, 0, 0)
    }

    fun showDatePicker() {
        // UTC matches MaterialDatePicker, whose selection is milliseconds at UTC midnight.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val dateFormat = this.dateFormat ?: SimpleDateFormat.getDateInstance()
        // This sets the zone on the format object itself, so a format given through
        // setDateFormatter stays in UTC afterward.
        dateFormat.timeZone = calendar.timeZone
        try {
            calendar.time = dateFormat.parse(value)
        } catch (e: Exception) {
            // an unparsable value leaves the picker on the current date
        }
        val datePickerDialog = MaterialDatePicker.Builder.datePicker().setSelection(calendar.timeInMillis).build()
        datePickerDialog.addOnPositiveButtonClickListener(DatePickerCallback(calendar, this, dateFormat))
        // Requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException.
        datePickerDialog.show((context as FragmentActivity).supportFragmentManager, null)
    }

    fun setDateFormatter(dateFormat: DateFormat) {
        this.dateFormat = dateFormat
    }
}
