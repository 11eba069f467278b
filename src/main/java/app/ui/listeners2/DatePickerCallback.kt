package app.ui.listeners2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.text.DateFormat
import java.util.Calendar

/** Writes the date picked in the date field's picker into the field, in the field's format. */
class DatePickerCallback(
    private val calendar: Calendar,
    private val field: DateFieldView,
    private val dateFormat: DateFormat
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker's selection is UTC milliseconds, the calendar's and the format's zone.
        calendar.timeInMillis = selection
        field.value = dateFormat.format(calendar.time)
    }
}
