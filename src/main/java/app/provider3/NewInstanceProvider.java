/*
 * Returns a new Remind3DSStatusViewModel on every get() call. SingletonHolder holds one shared
 * provider instance.
 */
package app.provider3;

public final class NewInstanceProvider implements bo.a_2 {

    public static final class SingletonHolder {
        public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
    }

    @Override
    public final Object get() {
        return new Remind3DSStatusViewModel();
    }
}
