package driver;

import javax.inject.Provider;

import app.location.inject.DriverBase;

/**
 * Builds the view model of the social security number explanation sheet, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class DriverBaseSupport implements Provider<DriverBase> {

    @Override
    public DriverBase get() {
        return new DriverBase();
    }

    public static final class Holder {
        public static final DriverBaseSupport INSTANCE = new DriverBaseSupport();

        private Holder() {
        }
    }
}
