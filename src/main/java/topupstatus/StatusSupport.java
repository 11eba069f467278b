package topupstatus;

import javax.inject.Provider;

import topUpStatus.StatusViewModel;

/**
 * Builds the view model of the top-up status dialog, which takes no services; one shared provider,
 * and every get() builds a new view model.
 */
public final class StatusSupport implements Provider<StatusViewModel> {

    @Override
    public StatusViewModel get() {
        return new StatusViewModel();
    }

    public static final class Holder {
        public static final StatusSupport INSTANCE = new StatusSupport();

        private Holder() {
        }
    }
}
