package app.service2;

/**
 * Provider that creates a new CardSuccessViewModel on every get call, with one shared factory kept
 * in Holder.
 */
public final class ServiceFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new CardSuccessViewModel();
    }

    public static final class Holder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();
    }
}
