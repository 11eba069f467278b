package contact;

import javax.inject.Provider;

import app.di.component2.OnboardingRepository;
import app.presentation.AddressFormState;
import app.presentation.error.ErrorListener;
import renbetor.RenbeTorOptionViewModel;
import validation.NameLengthValidator;
import validation.ValidationConstants;
import validation.Validator;
import validation.ValidatorSet;

/**
 * Id 5 builds the tax number reason view model from the services handed in; create gives the
 * provider of the address form state. Nothing is cached: every get() builds a new object.
 */
public final class ContactProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public ContactProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    /**
     * The address form state checks the city with the name length rules and the postcode with the
     * shared validation constants.
     */
    public static Provider<AddressFormState> create(Validator.Holder validator, ValidatorSet.Holder validatorSet) {
        return () -> new AddressFormState(new NameLengthValidator(), ValidationConstants.INSTANCE);
    }

    @Override
    public Object get() {
        switch (id) {
            case 5:
                return new RenbeTorOptionViewModel(
                        (OnboardingRepository) firstProvider.get(),
                        (ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
