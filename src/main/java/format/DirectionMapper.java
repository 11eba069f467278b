package format;

import javax.inject.Provider;

/**
 * Gives the date formatter that the name review shows the birth date with; one shared provider,
 * and every get() builds a new formatter.
 */
public final class DirectionMapper implements Provider<DateFormatter> {

    @Override
    public DateFormatter get() {
        return new DateFormatter();
    }

    public static final class Holder {
        public static final DirectionMapper INSTANCE = new DirectionMapper();

        private Holder() {
        }
    }
}
