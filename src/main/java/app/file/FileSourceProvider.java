package app.file;

import javax.inject.Provider;

import app.contact.details.ContactViewModel;
import app.di.component2.ContactRepository;
import app.presentation.error.ErrorListener;

/**
 * Provider of the contact details view model (case 4) from the contact repository and the error
 * listener; every get() builds a new instance.
 */
@SuppressWarnings("rawtypes")
public final class FileSourceProvider implements Provider {

    public final Provider first;

    public final Provider second;

    public final int caseId;

    public FileSourceProvider(Provider first, Provider second, int caseId) {
        this.first = first;
        this.second = second;
        this.caseId = caseId;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 4:
                return new ContactViewModel((ContactRepository) first.get(), (ErrorListener) second.get());
            default:
                throw new AssertionError(caseId);
        }
    }
}
