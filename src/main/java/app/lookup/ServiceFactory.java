/*
 * Builds one of two objects on each get() call, chosen by the index fixed at construction. Index 0
 * pulls three dependencies from t1, t2 and t3 and makes a FirebasePushesRepository. Every other
 * index pulls four dependencies from t1 to t4 and makes a ChangeAddressOtpViewModel. Each call
 * asks the providers again and returns a new instance.
 */
package app.lookup;

import app.di.component2.AccountRepository;
import app.di.component2.SessionLockService;
import app.presentation.error.ErrorListener;

import changeaddress.otp.ChangeAddressOtpViewModel;

import data.preference.DevicePreference;
import data.preference.PushesPreference;

import javax.inject.Provider;

import timer.CountdownTimer;

public final class ServiceFactory implements Provider {
    public final int index;
    public final Provider t1;
    public final Provider t2;
    public final Provider t3;
    public final Provider t4;

    public ServiceFactory(Provider t1, Provider t2, Provider t3, Provider t4, int index) {
        this.index = index;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
    }

    @Override
    public Object get() {
        // Each provider must yield the type it is cast to in the chosen branch, or the cast throws
        // ClassCastException; t4 is read only in the default branch.
        switch (this.index) {
            case 0:
                ChuckerDependencies chuckerDependencies = (ChuckerDependencies) this.t1.get();
                PushesPreference pushesPreference = (PushesPreference) this.t2.get();
                DevicePreference devicePreference = (DevicePreference) this.t3.get();
                return new FirebasePushesRepository(chuckerDependencies, pushesPreference, devicePreference);
            default:
                AccountRepository accountRepository = (AccountRepository) this.t1.get();
                ErrorListener errorListener = (ErrorListener) this.t2.get();
                CountdownTimer countdownTimer = (CountdownTimer) this.t3.get();
                SessionLockService sessionLockService = (SessionLockService) this.t4.get();
                return new ChangeAddressOtpViewModel(accountRepository, errorListener, countdownTimer, sessionLockService);
        }
    }
}
