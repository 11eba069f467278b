/*
 * Builds the contact payment submit view model from six injected providers. Each get() reads every
 * provider once, in the order the constructor takes its parameters, and casts each result to that
 * parameter's type. Only caseId 2 builds anything.
 */
package app.transaction;

import javax.inject.Provider;

import app.biometric2.ContextHolder;
import app.di.component2.ContactRepository;
import app.di.component2.EventTracker;
import app.di.component2.PaymentRemoteService;
import app.presentation.error.ErrorListener;
import format.AmountFormatter;
import selravel.pay.PayContactSubmitViewModel;

/**
 * Provider of the contact payment submit view model (case 2). The providers are read in the order
 * the view model's constructor takes them; every get() builds a new instance.
 */
@SuppressWarnings("rawtypes")
public final class TransactionFactory implements Provider {

    /**
     * Raw providers. A provider that yields a different type fails with a ClassCastException
     * inside get().
     */
    public final Provider contactRepository;
    public final Provider errorListener;
    public final Provider paymentRemoteService;
    public final Provider amountFormatter;
    public final Provider contextHolder;
    public final Provider eventTracker;
    /**
     * Chooses the switch case; any value other than 2 makes get() throw.
     */
    public final int caseId;

    public TransactionFactory(Provider contactRepository, Provider errorListener, Provider paymentRemoteService,
                              Provider amountFormatter, Provider contextHolder, Provider eventTracker, int caseId) {
        this.contactRepository = contactRepository;
        this.errorListener = errorListener;
        this.paymentRemoteService = paymentRemoteService;
        this.amountFormatter = amountFormatter;
        this.contextHolder = contextHolder;
        this.eventTracker = eventTracker;
        this.caseId = caseId;
    }

    @Override
    public Object get() {
        // The provider reads happen in argument order, so a failing provider stops the ones after
        // it from being read.
        switch (caseId) {
            case 2:
                return new PayContactSubmitViewModel(
                        (ContactRepository) contactRepository.get(),
                        (ErrorListener) errorListener.get(),
                        (PaymentRemoteService) paymentRemoteService.get(),
                        (AmountFormatter) amountFormatter.get(),
                        (ContextHolder) contextHolder.get(),
                        (EventTracker) eventTracker.get());
            // Any caseId other than 2 throws, carrying the id, for example AssertionError(3).
            default:
                throw new AssertionError(caseId);
        }
    }
}
