package renbetor;

import javax.inject.Provider;

import renbeTor.RenbeTorViewModel;

/**
 * Builds the view model of the tax number entry, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class RenbeTorSupport implements Provider<RenbeTorViewModel> {

    @Override
    public RenbeTorViewModel get() {
        return new RenbeTorViewModel();
    }

    public static final class Holder {
        public static final RenbeTorSupport INSTANCE = new RenbeTorSupport();

        private Holder() {
        }
    }
}
