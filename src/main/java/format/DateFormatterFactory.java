package format;

import javax.inject.Provider;

/**
 * Each call builds a fresh formatter, so each one reads the default locale when it is built.
 */
public final class DateFormatterFactory implements Provider<DateFormatter> {

    @Override
    public DateFormatter get() {
        return new DateFormatter();
    }

    public static final class InstanceHolder {
        public static final DateFormatterFactory INSTANCE = new DateFormatterFactory();
    }
}
