/*
 * Shares one factory instance, created when the holder class is first loaded; each get returns a
 * new StudentVerificationMapper.
 */
package app.attachment;

import javax.inject.Provider;

public final class ClockFactory implements Provider {
    public static final class ClockFactoryHolder {
        public static final ClockFactory INSTANCE = new ClockFactory();
    }

    @Override
    public Object get() {
        return new StudentVerificationMapper();
    }
}
