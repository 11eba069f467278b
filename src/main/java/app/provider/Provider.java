/*
 * Yields a T from a Supplier, leaving it to implementations how and when get is called.
 */
package app.provider;

public interface Provider {
    <T> T provide(Supplier<T> supplier);

    interface Supplier<T> {
        T get();
    }
}
