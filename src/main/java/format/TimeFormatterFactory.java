package format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Builds the hour and minute format of transaction times (24-hour clock) in the default locale.
 */
public final class TimeFormatterFactory implements Provider<DateFormat> {

    @Override
    public DateFormat get() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public static final class InstanceHolder {
        public static final TimeFormatterFactory INSTANCE = new TimeFormatterFactory();
    }
}
