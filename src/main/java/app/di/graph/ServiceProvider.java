/*
 * Builds one of three objects on demand for dependency injection, chosen by kind, each from four
 * injected providers. Every get() asks all four providers for a value in order, first to fourth,
 * and passes them as constructor arguments. The meaning of each slot changes with kind, so the
 * providers given to the constructor must match the kind they are used with.
 */
package app.di.graph;

import app.di.component2.EventTracker;
import app.di.component2.OnboardingRepository;
import app.di.component2.ProfileRepository;
import app.di.component2.ContactRepository;
import app.di.provider2.CardDesignMapper;
import app.di.provider2.CardTypeMapper;
import app.di.provider2.CardMaterialMapper;
import app.factory.MembershipPlanMapper;
import app.presentation.error.ErrorListener;
import app.review.name.ReviewNameViewModel;
import selraVel.add.AddContactViewModel;
import format.DateFormatter;
import javax.inject.Provider;
import validation.Validator;

public final class ServiceProvider implements Provider {

    /**
     * 0 builds a ServiceBundle, 1 an AddContactViewModel, and any other value a
     * ReviewNameViewModel.
     */
    public final int kind;


    /**
     * Slot types differ per kind: for kind 0 these are the four mappers; for kind 1 the contact
     * repository, error listener, validator and profile repository; otherwise the error listener,
     * onboarding repository, event tracker and date formatter.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;


    public ServiceProvider(Provider a, Provider b, Provider c, Provider d, int index) {
        kind = index;
        first = a;
        second = b;
        third = c;
        fourth = d;
    }


    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ServiceBundle(
                        ((Provider<CardTypeMapper>) first).get(),
                        ((Provider<CardDesignMapper>) second).get(),
                        ((Provider<CardMaterialMapper>) third).get(),
                        ((Provider<MembershipPlanMapper>) fourth).get()
                );

            case 1:
                return new AddContactViewModel(
                        ((Provider<ContactRepository>) first).get(),
                        ((Provider<ErrorListener>) second).get(),
                        ((Provider<Validator>) third).get(),
                        ((Provider<ProfileRepository>) fourth).get()
                );

            // Catches every kind other than 0 and 1, so an unexpected kind still builds a
            // ReviewNameViewModel and fails with a ClassCastException if the providers hold other
            // types.
            default:
                return new ReviewNameViewModel(
                        ((Provider<ErrorListener>) first).get(),
                        ((Provider<OnboardingRepository>) second).get(),
                        ((Provider<EventTracker>) third).get(),
                        ((Provider<DateFormatter>) fourth).get()
                );
        }
    }


}
