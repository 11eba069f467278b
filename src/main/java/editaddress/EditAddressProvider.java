/*
 * Provider for the address edit view model of onboarding. Each get() asks all four providers for a
 * value and passes them to a new view model.
 */
package editaddress;

import javax.inject.Provider;

import app.di.component2.EventTracker;
import app.di.component2.OnboardingRepository;
import app.presentation.AddressFormState;
import app.presentation.error.ErrorListener;
import user.address.edit.EditAddressViewModel;

/**
 * Builds the address edit view model of the onboarding from the services handed in. Nothing is
 * cached: every get() builds a new view model.
 */
public final class EditAddressProvider implements Provider<EditAddressViewModel> {
    /**
     * Public and final, set once in the constructor; whether each returns a shared or a new object
     * depends on that provider.
     */
    public final Provider<OnboardingRepository> repositoryProvider;
    public final Provider<ErrorListener> errorListenerProvider;
    public final Provider<AddressFormState> addressFormStateProvider;
    public final Provider<EventTracker> eventTrackerProvider;

    public EditAddressProvider(Provider<OnboardingRepository> repositoryProvider, Provider<ErrorListener> errorListenerProvider,
            Provider<AddressFormState> addressFormStateProvider, Provider<EventTracker> eventTrackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorListenerProvider = errorListenerProvider;
        this.addressFormStateProvider = addressFormStateProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public EditAddressViewModel get() {
        // The providers are called in argument order: repository, error listener, form state, then
        // tracker. An exception from one means the later ones are never asked.
        return new EditAddressViewModel(repositoryProvider.get(), errorListenerProvider.get(),
                addressFormStateProvider.get(), eventTrackerProvider.get());
    }
}
