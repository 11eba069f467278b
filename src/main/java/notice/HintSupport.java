package notice;

import javax.inject.Provider;

import taxinfo.PublicFunctionPersonInfoViewModel;

/**
 * Builds the view model of the explanation sheet of a person close to a politically exposed person, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class HintSupport implements Provider<PublicFunctionPersonInfoViewModel> {

    @Override
    public PublicFunctionPersonInfoViewModel get() {
        return new PublicFunctionPersonInfoViewModel();
    }

    public static final class Holder {
        public static final HintSupport INSTANCE = new HintSupport();

        private Holder() {
        }
    }
}
