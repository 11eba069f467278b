/*
 * Returns a new AddressValidator on each get(); InstanceHolder keeps one shared provider instance,
 * created on first access.
 */
package app.di.provider2;

public final class ClientProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final ClientProvider instance = new ClientProvider();
    }

    @Override
    public Object get() {
        return new AddressValidator();
    }
}
