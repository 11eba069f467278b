package threedsecure;

import javax.inject.Provider;

/**
 * Builds the view model of the 3-D Secure check, which takes no services; one shared provider, and
 * every get() builds a new view model.
 */
public final class ThreeDSecureSupport implements Provider<ThreeDSecureViewModel> {

    @Override
    public ThreeDSecureViewModel get() {
        return new ThreeDSecureViewModel();
    }

    public static final class Holder {
        public static final ThreeDSecureSupport INSTANCE = new ThreeDSecureSupport();

        private Holder() {
        }
    }
}
