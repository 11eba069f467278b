/*
 * Each get() constructs a fresh PushProvisioningMapper; InstanceHolder holds the one shared
 * provider, initialised when first touched.
 */
package app.di.provider2;

public final class NetworkProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final NetworkProvider instance = new NetworkProvider();
    }

    @Override
    public Object get() {
        return new PushProvisioningMapper();
    }
}
