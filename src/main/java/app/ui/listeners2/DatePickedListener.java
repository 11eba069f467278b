package app.ui.listeners2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;

import java.util.Calendar;

import ref.ValueField;
import theme.ThemedContextWrapper;

/**
 * Receives the picked date and then opens a time picker prefilled with the hour and minute held in
 * hourField and minuteField.
 */
public final class DatePickedListener implements com.google.android.material.datepicker.v {
    public final Calendar calendar;
    public final SNSDateTimeInputLayout layout;
    public final ValueField<Integer> hourField;
    public final ValueField<Integer> minuteField;

    public DatePickedListener(Calendar calendar, SNSDateTimeInputLayout layout, ValueField<Integer> hourField, ValueField<Integer> minuteField) {
        this.calendar = calendar;
        this.layout = layout;
        this.hourField = hourField;
        this.minuteField = minuteField;
    }

    @Override
    public final void a(Object o) {
        Long selection = (Long) o;
        // The selection must be a non-null Long of epoch milliseconds. The date part of calendar
        // is replaced before the time is picked.
        calendar.setTimeInMillis(selection);
        Integer hour = (Integer) hourField.value;
        Integer minute = (Integer) minuteField.value;
        // Hour selection (10), 24-hour clock format (1)
        com.google.android.material.timepicker.g_2 timeModel = new com.google.android.material.timepicker.g_2(0, 0, 10, 1);
        // Start from zero so a missing hour or minute shows as 00.
        timeModel.e = 0;
        timeModel.g = 0;
        timeModel.d = 0;
        if (minute != null) {
            // The minute wraps into 0 to 59, so 75 becomes 15.
            timeModel.e = minute.intValue() % 60;
        }
        if (hour != null) {
            int hourValue = hour;
            // g comes from the hour alone: 9 gives 0 and 15 gives 1. The hour itself is stored
            // unwrapped.
            timeModel.g = hourValue < 12 ? 0 : 1;
            timeModel.d = hourValue;
        }
        com.google.android.material.timepicker.d_2 timePicker = new com.google.android.material.timepicker.d_2();
        Bundle bundle = new Bundle();
        // Arguments must be set before show so the picker reads them when it is created.
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
        bundle.putInt("TIME_PICKER_TITLE_RES", 0);
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
        timePicker.setArguments(bundle);
        // The confirm listener gets this same calendar, so the chosen time lands on the date just
        // picked.
        TimePickConfirmListener confirmListener = new TimePickConfirmListener(calendar, timePicker, layout);
        timePicker.a.add(confirmListener);
        Context context = layout.getContext();
        FragmentActivity activity;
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
        // If neither the context nor its themed wrapper's base is a FragmentActivity, the picker
        // never opens. The new date then stays only in calendar.
        if (fragmentManager == null) {
            // Fall back to the activity wrapped by a themed context
            Context layoutContext = layout.getContext();
            ContextWrapper wrapper;
            // Only one level of wrapping is undone, so the wrapper's base must itself be the
            // activity.
            if (layoutContext instanceof ThemedContextWrapper) {
                wrapper = (ThemedContextWrapper) layoutContext;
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
                return;
            }
        }
        timePicker.show(fragmentManager, null);
    }
}
