/*
 * Shares one factory instance, created when the holder class is first loaded; each get returns a
 * new PaymentSession.
 */
package app.attachment;

import javax.inject.Provider;

public final class SessionFactory implements Provider {

    public static final class SessionFactoryHolder {
        public static final SessionFactory INSTANCE = new SessionFactory();
    }

    @Override
    public Object get() {
        return new PaymentSession();
    }
}
