/*
 * Hands out a new CardConstants per get() call; InstanceHolder lazily creates and keeps the single
 * provider instance.
 */
package app.di.provider2;

public final class ViewModelProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final ViewModelProvider instance = new ViewModelProvider();
    }

    @Override
    public Object get() {
        return new CardConstants();
    }
}
