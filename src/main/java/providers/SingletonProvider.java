/*
 * Provides JudoMapper objects through a lazily created shared provider instance held in
 * InstanceHolder.
 */
package providers;

import di.Provider;

public final class SingletonProvider implements Provider {

    public static final class InstanceHolder {

        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public Object get() {
        // The provider is shared, but each call builds a new JudoMapper.
        return new JudoMapper();
    }
}
