/*
 * Constructs one of six view models or mappers, chosen by typeId, each from three dependencies
 * taken from the three wrapped providers. Every get call pulls each provider once, in field order,
 * and returns a new object. The caller must therefore wire the providers in the order the chosen
 * branch casts them.
 */
package app.residence;

import amount.AmountMapper;

import app.cashback.offers.CashbackAllOffersViewModel;

import app.changeemail.ChangeEmailViewModel;

import app.di.component2.AccountRepository;
import app.di.component2.CashbackService;
import app.di.component2.ContactRepository;
import app.di.component2.ItemRepository;
import app.di.component2.ProfileRepository;

import app.di.provider2.CardMaterialMapper;
import app.di.provider2.CardModule;
import app.di.provider2.CardTypeMapper;

import app.presentation.error.ErrorListener;

import welriren.OfferUiModelFactory;

import education.subject.ui.SubjectViewModel;

import format.AmountFormatter;

import javax.inject.Provider;

import quavivia.QuaviViaViewModel;

import validation.EmailValidator;

public final class NetworkFactory implements Provider {
    public final int typeId;
    public final Provider provider;
    public final Provider provider1;
    public final Provider provider2;

    public NetworkFactory(Provider provider, Provider provider1, Provider provider2, int typeId) {
        this.typeId = typeId;
        this.provider = provider;
        this.provider1 = provider1;
        this.provider2 = provider2;
    }

    @Override
    public Object get() {
        // Ids 0 to 4 pick explicit branches; any other id, including negatives, builds
        // ChangeEmailViewModel.
        switch (typeId) {
            case 0:
                // The provider slots change role per branch. ErrorListener comes from provider1
                // here and in case 4, from provider in case 2, and from provider2 in case 3 and
                // the default. A provider in the wrong slot fails with ClassCastException.
                return new AddResidenceViewModel((ProfileRepository) provider.get(), (ErrorListener) provider1.get(), (EmailValidator) provider2.get());
            case 1:
                return new CardModule((AmountMapper) provider.get(), (CardMaterialMapper) provider1.get(), (CardTypeMapper) provider2.get());
            case 2:
                return new CashbackAllOffersViewModel((ErrorListener) provider.get(), (CashbackService) provider1.get(), (OfferUiModelFactory) provider2.get());
            case 3:
                return new QuaviViaViewModel((ProfileRepository) provider.get(), (ContactRepository) provider1.get(), (ErrorListener) provider2.get());
            case 4:
                return new SubjectViewModel((ItemRepository) provider.get(), (ErrorListener) provider1.get(), (AmountFormatter) provider2.get());
            default:
                return new ChangeEmailViewModel((AccountRepository) provider.get(), (EmailValidator) provider1.get(), (ErrorListener) provider2.get());
        }
    }
}
