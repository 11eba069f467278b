/*
 * Returns a new ValidationErrorMapper on every get() call, through the single provider instance
 * held by InstanceHolder.
 */
package app.di.provider2;

public final class DispatcherProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final DispatcherProvider instance = new DispatcherProvider();
    }

    @Override
    public Object get() {
        return new ValidationErrorMapper();
    }
}
