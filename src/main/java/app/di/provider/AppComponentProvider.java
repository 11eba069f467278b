/*
 * Creates a CleanerRepositoryImpl from nine injected providers, one per constructor argument. get
 * asks each provider for its value in field order and passes the values in that same order. A new
 * repository is built on every call, while whether each argument is shared depends on its
 * provider. Go by the type parameters rather than the field names: repositoryProvider yields a
 * LocalStore, serviceProvider a TokenStore, clientProvider a TokenStoreFactory, and the other six
 * yield preference objects.
 */
package app.di.provider;

import data.preference.EncryptionPreference;
import data.preference.MembershipPreference;
import data.preference.PaymentPreference;
import data.preference.PushesPreference;
import data.preference.ReferralPreference;
import data.preference.SecurityPreference;
import javax.inject.Provider;
import localstore.LocalStore;
import app.session.token.TokenStore;
import app.session.token.TokenStoreFactory;

public final class AppComponentProvider implements Provider {

	public final Provider<LocalStore> repositoryProvider;

	public final Provider<TokenStore> serviceProvider;

	public final Provider<SecurityPreference> interceptorProvider;

	public final Provider<PushesPreference> converterProvider;

	public final Provider<ReferralPreference> authProvider;

	public final Provider<EncryptionPreference> cacheProvider;

	public final Provider<PaymentPreference> dispatcherProvider;

	public final Provider<MembershipPreference> storeProvider;

	public final Provider<TokenStoreFactory> clientProvider;

	/**
	 * Each provider is stored unchanged and none is null-checked, so a null provider fails only
	 * when get first calls it.
	 */
	public AppComponentProvider(Provider<LocalStore> repositoryProvider,
	    Provider<TokenStore> serviceProvider, Provider<SecurityPreference> interceptorProvider,
	    Provider<PushesPreference> converterProvider, Provider<ReferralPreference> authProvider,
	    Provider<EncryptionPreference> cacheProvider,
	    Provider<PaymentPreference> dispatcherProvider,
	    Provider<MembershipPreference> storeProvider,
	    Provider<TokenStoreFactory> clientProvider) {
		this.repositoryProvider = repositoryProvider;
		this.serviceProvider = serviceProvider;
		this.interceptorProvider = interceptorProvider;
		this.converterProvider = converterProvider;
		this.authProvider = authProvider;
		this.cacheProvider = cacheProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.storeProvider = storeProvider;
		this.clientProvider = clientProvider;
	}

	@Override
	public Object get() {
		// The fields are copied to locals first; this behaves the same as reading the final fields
		// directly.
		final Provider<LocalStore> repositoryProvider = this.repositoryProvider;
		final Provider<TokenStore> serviceProvider = this.serviceProvider;
		final Provider<SecurityPreference> interceptorProvider = this.interceptorProvider;
		final Provider<PushesPreference> converterProvider = this.converterProvider;
		final Provider<ReferralPreference> authProvider = this.authProvider;
		final Provider<EncryptionPreference> cacheProvider = this.cacheProvider;
		final Provider<PaymentPreference> dispatcherProvider = this.dispatcherProvider;
		final Provider<MembershipPreference> storeProvider = this.storeProvider;
		final Provider<TokenStoreFactory> clientProvider = this.clientProvider;
		// Each provider is asked exactly once per get call, in field order, before the repository
		// is constructed.
		final LocalStore repositoryProviderGet = repositoryProvider.get();
		final TokenStore serviceProviderGet = serviceProvider.get();
		final SecurityPreference interceptorProviderGet = interceptorProvider.get();
		final PushesPreference converterProviderGet = converterProvider.get();
		final ReferralPreference authProviderGet = authProvider.get();
		final EncryptionPreference cacheProviderGet = cacheProvider.get();
		final PaymentPreference dispatcherProviderGet = dispatcherProvider.get();
		final MembershipPreference storeProviderGet = storeProvider.get();
		final TokenStoreFactory clientProviderGet = clientProvider.get();
		// The argument order mirrors the field order: LocalStore, TokenStore, SecurityPreference,
		// PushesPreference, ReferralPreference, EncryptionPreference, PaymentPreference,
		// MembershipPreference, TokenStoreFactory.
		return new CleanerRepositoryImpl(repositoryProviderGet, serviceProviderGet, interceptorProviderGet, converterProviderGet, authProviderGet, cacheProviderGet, dispatcherProviderGet, storeProviderGet, clientProviderGet);
	}
}
