/*
 * Stateless provider that returns a new MembershipPlanMapper on each get(); the nested Holder
 * keeps one shared instance of it.
 */
package app.factory;

import javax.inject.Provider;

public final class SessionStoreProvider implements Provider {


    @Override
    public Object get() {

        return new MembershipPlanMapper();
    }

    public static final class Holder {
        public static final SessionStoreProvider INSTANCE = new SessionStoreProvider();


    }
}
