/*
 * Each get() constructs a fresh PlanMapper; InstanceHolder holds the one shared provider,
 * initialised when first touched.
 */
package app.di.provider2;

public final class RepositoryProvider implements bo.a_2 {

    public static final class InstanceHolder {
        public static final RepositoryProvider instance = new RepositoryProvider();
    }

    @Override
    public Object get() {
        return new PlanMapper();
    }
}
