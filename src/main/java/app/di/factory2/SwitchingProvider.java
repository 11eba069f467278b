/*
 * Builds one kind of object per instance, chosen by switchId, taking the single constructor
 * argument from delegate. For id 5 with a second provider, the second argument comes from second.
 * Every get call constructs a new object, and nothing is cached here. The cast applied to
 * delegate.get() must match the id, or get throws ClassCastException.
 */
package app.di.factory2;

import android.content.Context;

import accounts.AccountsViewModel;
import app.di.component2.ExchangeRateService;
import app.presentation.error.ErrorListener;

import app.address.detail.AddressDetailViewModel;
import app.user.network.UserNetworkStorage;
import app.user.network.UserRepositoryImpl;
import app.util3.UriResolver;
import data.preference.AnalyticsPreference;
import javax.inject.Provider;
import app.di.factory2.SplitBillRepositoryImpl;
import app.di.factory2.FenbeRenNetworkStorage;
import validation.NameLengthValidator;
import app.tax.mapping.TinReasonMapper;
import app.tax.mapping.TinResidenceMapper;

public final class SwitchingProvider implements Provider {

	public final int switchId;
	public final Provider delegate;
	public final Provider second;

	public SwitchingProvider(Provider delegate, int switchId) {
		this.switchId = switchId;
		this.delegate = delegate;
		this.second = null;
	}

	/** The form with two delegates, for the types built from two arguments. */
	public SwitchingProvider(Provider delegate, Provider second, int switchId) {
		this.switchId = switchId;
		this.delegate = delegate;
		this.second = second;
	}

	@Override
	public Object get() {
		// This branch needs both a non-null second and id 5. Id 5 built with the one-provider
		// constructor falls through to the default branch, so id 5 yields different types
		// depending on which constructor was used.
		if (second != null && switchId == 5) {
			// The account picker's view model: the accounts service, then the error listener.
			return new AccountsViewModel((ExchangeRateService) delegate.get(), (ErrorListener) second.get());
		}
		switch (switchId) {
			case 0: {
				final TinReasonMapper tinReasonMapperProvider = (TinReasonMapper)delegate.get();
				return new TinResidenceMapper(tinReasonMapperProvider);
			}

			case 1: {
				final FenbeRenNetworkStorage fenbeRenNetworkStorageProvider = (FenbeRenNetworkStorage)delegate.get();
				return new SplitBillRepositoryImpl(fenbeRenNetworkStorageProvider);
			}

			case 2: {
				final UserNetworkStorage userNetworkStorageProvider = (UserNetworkStorage)delegate.get();
				return new UserRepositoryImpl(userNetworkStorageProvider);
			}

			case 3: {
				final Context androidApplicationProvider = (Context)delegate.get();
				return new AnalyticsPreference(androidApplicationProvider);
			}

			case 4: {
				final Context androidApplicationProvider1 = (Context)delegate.get();
				return new UriResolver(androidApplicationProvider1);
			}

			// Reached by any id outside 0 to 4 when the id-5 branch above did not apply.
			default: {
				final NameLengthValidator nameLengthValidatorProvider = (NameLengthValidator)delegate.get();
				return new AddressDetailViewModel(nameLengthValidatorProvider);
			}

		}
	}
}
