/*
 * Injection provider that builds a PasscodeViewModel from seven other providers, one for each
 * constructor argument. Each get() call asks every provider for a value and passes the results in
 * order.
 */
package passcode2;

import app.di.component2.AccountRepository;
import app.di.component2.AppLifecycleService;
import app.di.component2.AuthService;
import app.di.component2.OtpService;
import app.di.component2.SessionLockService;
import app.presentation.error.ErrorListener;
import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import timer.CountdownTimer;

public final class StateHolderFactory implements Provider<ViewModel> {
    public final Provider<OtpService> firstProvider;
    public final Provider<ErrorListener> secondProvider;
    public final Provider<CountdownTimer> thirdProvider;
    public final Provider<SessionLockService> fourthProvider;
    public final Provider<AccountRepository> fifthProvider;
    public final Provider<AuthService> sixthProvider;
    public final Provider<AppLifecycleService> seventhProvider;

    /**
     * Returns a new PasscodeViewModel on every call, querying the providers in field order, first
     * to seventh, before construction. Whether the dependencies are shared or fresh depends on
     * what each injected provider returns.
     */
    @Override
    public ViewModel get() {
        OtpService otpService = this.firstProvider.get();
        ErrorListener errorListener = this.secondProvider.get();
        CountdownTimer countdownTimer = this.thirdProvider.get();
        SessionLockService sessionLockService = this.fourthProvider.get();
        AccountRepository accountRepository = this.fifthProvider.get();
        AuthService authService = this.sixthProvider.get();
        AppLifecycleService appLifecycleService = this.seventhProvider.get();
        return new PasscodeViewModel(otpService, errorListener, countdownTimer, sessionLockService, accountRepository, authService, appLifecycleService);
    }

    /**
     * Stores the providers without calling them, so nothing is resolved until get(). provider is
     * kept as firstProvider, provider2 as secondProvider, and so on through provider7.
     */
    public StateHolderFactory(Provider<OtpService> provider, Provider<ErrorListener> provider2, Provider<CountdownTimer> provider3,
            Provider<SessionLockService> provider4, Provider<AccountRepository> provider5, Provider<AuthService> provider6,
            Provider<AppLifecycleService> provider7) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }
}
