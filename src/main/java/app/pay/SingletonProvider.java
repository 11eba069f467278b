/*
 * get() returns a new GooglePayErrors on every call, while Holder keeps one shared provider.
 */
package app.pay;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    public static final class Holder {

        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override // inject.Provider
    public Object get() {
        return new GooglePayErrors();
    }
}
