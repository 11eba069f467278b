package base;

import javax.inject.Provider;

import core.viewmodel.DefaultBaseViewModel;

/**
 * Builds the view model of the tax number explanation sheet, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class BaseViewModelSupport implements Provider<DefaultBaseViewModel> {

    @Override
    public DefaultBaseViewModel get() {
        return new DefaultBaseViewModel();
    }

    public static final class Holder {
        public static final BaseViewModelSupport INSTANCE = new BaseViewModelSupport();

        private Holder() {
        }
    }
}
