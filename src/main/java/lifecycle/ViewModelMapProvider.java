/*
 * Supplies MainLifecycleCallbacks to a javax.inject consumer that asks for them through Provider.
 * The nine providers are taken once in the constructor and kept as they are. Nothing else is done
 * with them until get() reads each one and casts its value to the service type that the callbacks
 * expect.
 */
package lifecycle;

import javax.inject.Provider;

import app.di.component2.AuthService;
import app.di.component2.EventTracker;
import app.di.component2.NotificationService;
import app.di.component2.PreferenceService;
import app.di.component2.SessionLockService;
import app.di.component2.SupportService;
import app.intent.IntegerFilter;
import app.intent.IntentFactory;
import app.lifecycle.MainLifecycleCallbacks;
import app.presentation.error.ErrorListener;

/**
 * Builds MainLifecycleCallbacks from the current value of each provider, in constructor order.
 */
public final class ViewModelMapProvider implements Provider<MainLifecycleCallbacks> {
    /**
     * The fields are raw Provider, so the compiler checks no types here. A provider that yields
     * the wrong type fails with ClassCastException inside get(), not when this object is built.
     */
    public final Provider notificationProvider;
    public final Provider sessionLockProvider;
    public final Provider authProvider;
    public final Provider intentFactoryProvider;
    public final Provider integerFilterProvider;
    public final Provider errorListenerProvider;
    public final Provider preferenceServiceProvider;
    public final Provider eventTrackerProvider;
    public final Provider supportServiceProvider;

    /**
     * The arguments are stored as given, without null checks. A null provider shows up as a
     * NullPointerException on the first get().
     */
    public ViewModelMapProvider(
            Provider notificationProvider,
            Provider sessionLockProvider,
            Provider authProvider,
            Provider intentFactoryProvider,
            Provider integerFilterProvider,
            Provider errorListenerProvider,
            Provider preferenceServiceProvider,
            Provider eventTrackerProvider,
            Provider supportServiceProvider) {
        this.notificationProvider = notificationProvider;
        this.sessionLockProvider = sessionLockProvider;
        this.authProvider = authProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.integerFilterProvider = integerFilterProvider;
        this.errorListenerProvider = errorListenerProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.supportServiceProvider = supportServiceProvider;
    }

    @Override
    public MainLifecycleCallbacks get() {
        // Each call asks every provider once, top to bottom, and builds a new
        // MainLifecycleCallbacks. Whether the services themselves are shared depends on those
        // providers. The argument order must match the constructor's parameter order, since the
        // casts alone decide which value fills which slot.
        return new MainLifecycleCallbacks(
                (NotificationService) notificationProvider.get(),
                (SessionLockService) sessionLockProvider.get(),
                (AuthService) authProvider.get(),
                (IntentFactory) intentFactoryProvider.get(),
                (IntegerFilter) integerFilterProvider.get(),
                (ErrorListener) errorListenerProvider.get(),
                (PreferenceService) preferenceServiceProvider.get(),
                (EventTracker) eventTrackerProvider.get(),
                (SupportService) supportServiceProvider.get());
    }
}
