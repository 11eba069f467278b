/*
 * Creates one of four objects per get() call from a single dependency taken from provider, with
 * index picking the branch: 0 gives a RebindViewModel, 1 a CarRepositoryImpl, 2 a Wrapper, and any
 * other value an EncryptionPreference.
 */
package app.passcode3;

import android.content.Context;

import app.di.component2.SessionLockService;
import app.wrapper2.Wrapper;

import car.CarNetworkStorage;
import car.CarRepositoryImpl;

import data.preference.EncryptionPreference;

import http.MerchantMapper;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int index;
    public final Provider provider;

    public ProviderFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                SessionLockService sessionLockService = (SessionLockService) this.provider.get();
                return new RebindViewModel(sessionLockService);
            case 1:
                CarNetworkStorage networkStorage = (CarNetworkStorage) this.provider.get();
                return new CarRepositoryImpl(networkStorage);
            case 2:
                MerchantMapper merchantMapper = (MerchantMapper) this.provider.get();
                return new Wrapper(merchantMapper);
            // Catches every index outside 0 to 2, so provider must then supply a Context or the
            // cast throws.
            default:
                Context context = (Context) this.provider.get();
                return new EncryptionPreference(context);
        }
    }
}
