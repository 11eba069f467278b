/*
 * Builds a SplashViewModel for a view model factory. The constructor only stores the six providers
 * and a kind. Each get() checks the kind, then asks every provider for its dependency in turn and
 * passes the results to a new view model. Nothing is cached here, so each get() yields a fresh
 * view model.
 */
package splash;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.di.component2.AppLifecycleService;
import app.di.component2.AuthService;
import app.di.component2.EventTracker;
import app.di.component2.MediaRepository;
import app.di.component2.SessionLockService;
import app.presentation.error.ErrorListener;
import app.splash.SplashViewModel;

/**
 * Builds the splash view model; kind selects what to build. Each dependency is asked of its
 * provider when get() runs.
 */
public final class SplashViewModelProvider implements Provider<ViewModel> {

    /**
     * Only 0 is a valid kind, and the check waits until get(), so an object with a wrong kind is
     * built without error.
     */
    public final int kind;
    public final Provider<AuthService> authProvider;
    public final Provider<AppLifecycleService> appStateProvider;
    public final Provider<MediaRepository> deepLinkProvider;
    public final Provider<SessionLockService> securityProvider;
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<ErrorListener> errorListenerProvider;

    public SplashViewModelProvider(Provider<AuthService> authProvider,
                                   Provider<AppLifecycleService> appStateProvider,
                                   Provider<MediaRepository> deepLinkProvider,
                                   Provider<SessionLockService> securityProvider,
                                   Provider<EventTracker> eventTrackerProvider,
                                   Provider<ErrorListener> errorListenerProvider,
                                   int kind) {
        this.kind = kind;
        this.authProvider = authProvider;
        this.appStateProvider = appStateProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.securityProvider = securityProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.errorListenerProvider = errorListenerProvider;
    }

    @Override
    public ViewModel get() {
        switch (this.kind) {
            case 0:
                // The provider results go in the order the constructor stored them: auth, app
                // state, deep link, security, event tracker, error listener.
                return new SplashViewModel(
                        this.authProvider.get(),
                        this.appStateProvider.get(),
                        this.deepLinkProvider.get(),
                        this.securityProvider.get(),
                        this.eventTrackerProvider.get(),
                        this.errorListenerProvider.get()
                );
            default:
                // Any other kind fails here, with the kind as the error's message.
                throw new AssertionError(this.kind);
        }
    }
}
