/*
 * Stateless provider returning a new MembershipStatusMapper on every get(), with one shared
 * instance kept in the nested Holder.
 */
package app.factory;

import javax.inject.Provider;

public final class TokenStoreProvider implements Provider {


    @Override
    public Object get() {

        return new MembershipStatusMapper();
    }

    public static final class Holder {
        public static final TokenStoreProvider INSTANCE = new TokenStoreProvider();


    }
}
