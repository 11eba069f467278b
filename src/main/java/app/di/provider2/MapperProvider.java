/*
 * Returns a new CardTokenMapper on every get() call, through the single provider instance held by
 * InstanceHolder.
 */
package app.di.provider2;

public final class MapperProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final MapperProvider instance = new MapperProvider();
    }

    @Override
    public Object get() {
        return new CardTokenMapper();
    }
}
