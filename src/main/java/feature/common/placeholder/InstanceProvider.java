/*
 * Returns a new PlaceholderViewModel on every get() call, while InstanceHolder holds one shared
 * provider instance.
 */
package feature.common.placeholder;

import bo.a_2;

public final class InstanceProvider implements a_2 {

    public static final class InstanceHolder {

        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public Object get() {
        return new PlaceholderViewModel();
    }
}
