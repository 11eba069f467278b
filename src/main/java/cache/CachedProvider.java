/*
 * Double-checked locking: the unlocked read of the volatile instance skips the lock once it is
 * set, and a sentinel rather than null marks the unset state, so a provider that returns null is
 * still called only once.
 */
package cache;

import javax.inject.Provider;

/**
 * Calls the wrapped provider once, on the first get(), and returns that instance from then on.
 */
public final class CachedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public CachedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // Releases the wrapped provider once its result is stored.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
