package info;

import javax.inject.Provider;

import viewmodel.DefaultViewModel;

/**
 * Builds the view model of the US person explanation sheet, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class InfoSupport implements Provider<DefaultViewModel> {

    @Override
    public DefaultViewModel get() {
        return new DefaultViewModel();
    }

    public static final class Holder {
        public static final InfoSupport INSTANCE = new InfoSupport();

        private Holder() {
        }
    }
}
