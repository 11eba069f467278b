package notice;

import javax.inject.Provider;

import taxinfo.PublicFunctionInfoViewModel;

/**
 * Builds the view model of the politically exposed person explanation sheet, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class NoticeSupport implements Provider<PublicFunctionInfoViewModel> {

    @Override
    public PublicFunctionInfoViewModel get() {
        return new PublicFunctionInfoViewModel();
    }

    public static final class Holder {
        public static final NoticeSupport INSTANCE = new NoticeSupport();

        private Holder() {
        }
    }
}
