/*
 * Hands out a new CardTypeMapper per get() call; InstanceHolder lazily creates and keeps the
 * single provider instance.
 */
package app.di.provider2;

public final class ValidatorProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final ValidatorProvider instance = new ValidatorProvider();
    }

    @Override
    public Object get() {
        return new CardTypeMapper();
    }
}
