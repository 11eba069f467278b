/*
 * On the time picker's confirm, writes its hour and minute into the shared calendar, which already
 * holds the date chosen in DatePickedListener. It then formats the result with the layout's
 * dateFormat and puts it in the EditText.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimePickConfirmListener implements View.OnClickListener {
    public final Calendar calendar;
    public final MaterialTimePicker timePicker;
    public final SNSDateTimeInputLayout layout;

    public TimePickConfirmListener(Calendar calendar, MaterialTimePicker timePicker, SNSDateTimeInputLayout layout) {
        this.calendar = calendar;
        this.timePicker = timePicker;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        if (calendar != null) {
            // The modulo maps an hour of 24 to 0; hours 0 to 23 pass through unchanged.
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour() % 24);
        }
        if (calendar != null) {
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        if (calendar != null) {
            Date time = calendar.getTime();
            if (time != null) {
                DateFormat format = layout.dateFormat;
                String text;
                // Without a dateFormat or an EditText, the calendar is still updated but no text
                // is shown.
                if (format == null) {
                    text = null;
                } else {
                    text = format.format(time);
                }
                if (text != null) {
                    EditText editText = layout.getEditText();
                    if (editText != null) {
                        editText.setText(text);
                    }
                }
            }
        }
    }
}
