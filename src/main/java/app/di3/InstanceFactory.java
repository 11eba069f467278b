/*
 * Supplies a new CardBaseViewModel on each get call; Holder keeps one shared factory.
 */
package app.di3;

public final class InstanceFactory implements bo.a_2 {
    public static final class Holder {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

    }

    @Override
    public Object get() {
        return new CardBaseViewModel();
    }
}
