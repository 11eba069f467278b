/*
 * Builds a payment bundle or one of three view models, chosen by typeId, from three values pulled
 * once each from the three wrapped providers in argument order. Each get returns a fresh object.
 * The type carried by each provider changes per branch, so the id and the provider order must be
 * wired together.
 */
package app.attachment;

import app.cards.control.CardControlViewModel;

import app.di.component2.AccountRepository;
import app.di.component2.ExchangeRateService;
import app.di.component2.ProfileRepository;
import app.di.component2.StoreProvider;
import app.di.component2.UserRepository;

import app.instance.DateParser;

import app.presentation.error.ErrorListener;

import app.uri.StringToUriConverter;

import changephone.ChangePhoneNumberViewModel;

import javax.inject.Provider;

import student.verification.ui.StudentVerificationViewModel;

public final class UseCaseFactory implements Provider {
    public final int typeId;
    public final javax.inject.Provider provider;
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;

    public UseCaseFactory(javax.inject.Provider provider, javax.inject.Provider provider1, javax.inject.Provider provider2, int i) {
        this.typeId = i;
        this.provider = provider;
        this.provider1 = provider1;
        this.provider2 = provider2;
    }

    @Override
    public Object get() {
        // Ids 0, 1 and 2 pick explicit branches, and any other id builds
        // ChangePhoneNumberViewModel. That branch takes its ErrorListener from the first provider
        // rather than the third, as cases 1 and 2 do, so a mismatched slot fails with
        // ClassCastException.
        switch (typeId) {
            case 0:
                return new PaymentBundle((PaymentSession) this.provider.get(), (DateParser) this.provider1.get(), (StringToUriConverter) this.provider2.get());
            case 1:
                return new CardControlViewModel((ExchangeRateService) this.provider.get(), (UserRepository) this.provider1.get(), (ErrorListener) this.provider2.get());
            case 2:
                return new StudentVerificationViewModel((StoreProvider) this.provider.get(), (AccountRepository) this.provider1.get(), (ErrorListener) this.provider2.get());
            default:
                return new ChangePhoneNumberViewModel((ErrorListener) this.provider.get(), (AccountRepository) this.provider1.get(), (ProfileRepository) this.provider2.get());
        }
    }
}
