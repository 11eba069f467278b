package documentpicker;

import javax.inject.Provider;

import app.documents.picker.DocumentPickerViewModel;

/**
 * Builds the view model of the document picker, which takes no services; one shared provider, and every
 * get() builds a new view model.
 */
public final class DocumentPickerSupport implements Provider<DocumentPickerViewModel> {

    @Override
    public DocumentPickerViewModel get() {
        return new DocumentPickerViewModel();
    }

    public static final class Holder {
        public static final DocumentPickerSupport INSTANCE = new DocumentPickerSupport();

        private Holder() {
        }
    }
}
