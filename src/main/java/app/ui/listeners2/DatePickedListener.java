/*
 * Handles the date confirmed in a Material date picker and then opens a 24-hour clock time picker,
 * preset from the stored hour and minute. The shared Calendar carries the picked date to
 * TimePickConfirmListener, which adds the chosen time when that picker is confirmed and shows the
 * result in the layout. The time picker is shown through an activity's fragment manager. That
 * activity is taken from the layout's context directly, or from beneath one appcompat
 * ContextThemeWrapper. If neither yields one, nothing is shown.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;

import java.util.Calendar;

import ref.ValueField;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DatePickedListener implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener {
    /**
     * Mutated here and again by TimePickConfirmListener; both work on the same instance.
     */
    public final Calendar calendar;
    public final SNSDateTimeInputLayout layout;
    /**
     * Read at click time, not at construction, and may hold null.
     */
    public final ValueField<Integer> hourField;
    public final ValueField<Integer> minuteField;

    public DatePickedListener(Calendar calendar, SNSDateTimeInputLayout layout, ValueField<Integer> hourField, ValueField<Integer> minuteField) {
        this.calendar = calendar;
        this.layout = layout;
        this.hourField = hourField;
        this.minuteField = minuteField;
    }

    @Override
    public final void onPositiveButtonClick(Object o) {
        Long selection = (Long) o;
        // Replaces the whole time, including hour and minute, which the confirm listener later
        // overwrites.
        calendar.setTimeInMillis(selection);
        Integer hour = hourField.value;
        Integer minute = minuteField.value;
        // 24-hour clock format
        MaterialTimePicker.Builder timeModel = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H);
        // Starting at 0:00 means a missing hour or minute gives midnight or the top of the hour.
        timeModel.setMinute(0);
        timeModel.setHour(0);
        if (minute != null) {
            // Wraps out-of-range minutes: a stored 75 becomes 15.
            timeModel.setMinute(minute.intValue() % 60);
        }
        if (hour != null) {
            int hourValue = hour;
            // The period (AM or PM) follows from the hour of day: 9 gives AM and 15 gives PM.
            timeModel.setHour(hourValue);
        }
        // Clock input, no title or button texts of its own; build() puts them in the picker's
        // arguments, which it reads when it is created.
        timeModel.setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK);
        MaterialTimePicker timePicker = timeModel.build();
        // Holds the picker itself so it can read the hour and minute the user confirms.
        TimePickConfirmListener confirmListener = new TimePickConfirmListener(calendar, timePicker, layout);
        timePicker.addOnPositiveButtonClickListener(confirmListener);
        Context context = layout.getContext();
        FragmentActivity activity;
        // A layout inside a themed wrapper has a context that is not the activity, which the
        // fallback below handles.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = null;
        }
        FragmentManager fragmentManager;
        if (activity == null) {
            fragmentManager = null;
        } else {
            fragmentManager = activity.getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            // Fall back to the activity wrapped by a themed context
            Context layoutContext = layout.getContext();
            ContextWrapper wrapper;
            // Only one wrapping layer is removed, and only the appcompat ContextThemeWrapper type
            // is matched.
            if (layoutContext instanceof ContextThemeWrapper) {
                wrapper = (ContextThemeWrapper) layoutContext;
            } else {
                wrapper = null;
            }
            Context baseContext;
            if (wrapper == null) {
                baseContext = null;
            } else {
                baseContext = wrapper.getBaseContext();
            }
            FragmentActivity baseActivity;
            if (baseContext instanceof FragmentActivity) {
                baseActivity = (FragmentActivity) baseContext;
            } else {
                baseActivity = null;
            }
            if (baseActivity == null) {
                fragmentManager = null;
            } else {
                fragmentManager = baseActivity.getSupportFragmentManager();
            }
            if (fragmentManager == null) {
                // No fragment manager was found, so the picker is built but never shown.
                return;
            }
        }
        // A null tag means the fragment cannot later be looked up by tag.
        timePicker.show(fragmentManager, null);
    }
}
