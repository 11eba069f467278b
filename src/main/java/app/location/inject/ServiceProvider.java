/*
 * Each get() call returns a new DriverBase; one shared provider lives in the nested Holder.
 */
package app.location.inject;

import provider.InstanceProvider;

public final class ServiceProvider
    implements InstanceProvider {

    public static final class Holder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    @Override
    public Object get() {
        return new DriverBase();
    }
}
