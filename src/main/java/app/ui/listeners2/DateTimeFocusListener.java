/*
 * Opens the layout's date/time picker whenever the watched view gains focus; losing focus does
 * nothing.
 */
package app.ui.listeners2;

import android.view.View;

import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;

public final class DateTimeFocusListener implements View.OnFocusChangeListener {
    public final SNSDateTimeInputLayout layout;

    public DateTimeFocusListener(SNSDateTimeInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            layout.showPicker();
        }
    }
}
