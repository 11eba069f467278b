/*
 * Provider whose get builds a fresh Singleton on each call; Holder keeps one shared provider
 * instance.
 */
package app.provider2;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static final class Holder {
        public static final SingletonProvider instance = new SingletonProvider();
    }

    @Override
    public Object get() {
        return new Singleton();
    }
}
