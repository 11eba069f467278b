/*
 * Supplies a new PrivacyPolicyViewModel on each get call, with one shared provider held in
 * InstanceHolder.
 */
package provider.factory;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {

    @Override
    public Object get() {
        return new PrivacyPolicyViewModel();
    }

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }
}
