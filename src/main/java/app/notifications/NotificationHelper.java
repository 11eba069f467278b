package app.notifications;

import android.content.Context;

import javax.inject.Provider;

import app.biometric2.ContextHolder;

/**
 * Provider of context-backed helpers. Case 2 wraps the application context in a ContextHolder,
 * which the contact payment view model reads permissions through; every get() builds a new one.
 */
@SuppressWarnings("rawtypes")
public final class NotificationHelper implements Provider {

    public final Provider contextProvider;

    public final int caseId;

    public NotificationHelper(Provider contextProvider, int caseId) {
        this.contextProvider = contextProvider;
        this.caseId = caseId;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 2:
                return new ContextHolder((Context) contextProvider.get());
            default:
                throw new AssertionError(caseId);
        }
    }
}
