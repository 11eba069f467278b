/*
 * Hands out a new CardMaterialMapper per get() call; InstanceHolder lazily creates and keeps the
 * single provider instance.
 */
package app.di.provider2;

public final class StorageProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final StorageProvider instance = new StorageProvider();
    }

    @Override
    public Object get() {
        return new CardMaterialMapper();
    }
}
