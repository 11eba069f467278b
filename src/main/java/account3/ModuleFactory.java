/*
 * Builds one of eight object types on demand, chosen by an integer id fixed at construction,
 * passing the wrapped provider's value as the only constructor argument. Each get call asks that
 * provider once and returns a new instance.
 */
package account3;

import android.content.Context;

import account2.AccountNetworkStorage;

import app.context.ContextProvider;

import app.di.component2.ExchangeRateService;
import app.di.component2.SessionLockService;

import app.exchange.result.ExchangeResultViewModel;

import app.passcode4.PassCodeViewModel;

import app.service2.CardAskTopupViewModel;

import app.tax.mapping.AccountStatusMapper;
import app.tax.mapping.ValueWrapper;

import app.transaction2.CardTransactionMapper;

import app.uri.StringToUriConverter;

import format.AmountFormatter;
import format.ContextHolder;

import javax.inject.Provider;

public final class ModuleFactory implements Provider {
    /**
     * Selects the branch in get. Ids 0 to 6 map to named cases, and any other value, negatives
     * included, falls through to ContextHolder.
     */
    public final int typeId;
    public final javax.inject.Provider provider;

    public ModuleFactory(javax.inject.Provider provider, int i) {
        this.typeId = i;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.typeId) {
            case 0:
                // The provider's result is cast to the type the branch expects, so a wrong id and
                // provider pairing fails with ClassCastException only when get runs, not at
                // construction. For example, id 3 needs a provider of StringToUriConverter.
                return new AccountRepositoryImpl((AccountNetworkStorage) this.provider.get());
            case 1:
                return new ContextProvider((Context) this.provider.get());
            case 2:
                return new ValueWrapper((AccountStatusMapper) this.provider.get());
            case 3:
                return new CardTransactionMapper((StringToUriConverter) this.provider.get());
            case 4:
                return new CardAskTopupViewModel((ExchangeRateService) this.provider.get());
            case 5:
                return new ExchangeResultViewModel((AmountFormatter) this.provider.get());
            case 6:
                return new PassCodeViewModel((SessionLockService) this.provider.get());
            default:
                return new ContextHolder((Context) this.provider.get());
        }
    }
}
