package app.file;

import javax.inject.Provider;

import app.di.component2.AvatarRepository;
import app.presentation.error.ErrorListener;
import contact2.UnknownContactViewModel;

/**
 * Provider of the contact screens' view models that take a repository and the error listener.
 * Case 5 builds the unknown-contact view model; every get() builds a new instance.
 */
@SuppressWarnings("rawtypes")
public final class FileProvider implements Provider {

    public final Provider first;

    public final Provider second;

    public final int caseId;

    public FileProvider(Provider first, Provider second, int caseId) {
        this.first = first;
        this.second = second;
        this.caseId = caseId;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 5:
                return new UnknownContactViewModel((AvatarRepository) first.get(), (ErrorListener) second.get());
            default:
                throw new AssertionError(caseId);
        }
    }
}
