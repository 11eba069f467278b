/*
 * Returns a new CardDetailsMapper on each get(); InstanceHolder keeps one shared provider
 * instance, created on first access.
 */
package app.di.provider2;

public final class CacheProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final CacheProvider instance = new CacheProvider();
    }

    @Override
    public Object get() {
        return new CardDetailsMapper();
    }
}
