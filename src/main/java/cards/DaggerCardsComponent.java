package cards;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.card.details.CardDetailsViewModel;
import app.cardaccounts.PanelViewModel;
import app.cards.activate.CardActivateViewModel;
import app.cards.activate.CardActivationSuccessViewModel;
import app.cards.cancel.CancelCardConfirmationViewModel;
import app.cards.cancel.CardDesignViewModel;
import app.cards.control.CardControlViewModel;
import app.di.component.TransactionDetailsView;
import app.googlepay.CardGooglePayViewModel;
import card.pin.change.CardPinConfirmViewModel;
import card.pin.change.CardPinCreateViewModel;
import cards.pin.CardPinControlViewModel;
import factory.MapViewModelFactory;
import format.Formatter;
import h20.CardsLandingViewModel;

/**
 * Component of the card screens (landing, the cards of an account, details, controls, PIN,
 * activation, cancellation, Google Pay), built over the app component. Nothing is cached: each
 * view model and each dependency is asked for again on every get().
 */
public final class DaggerCardsComponent {
    public final TransactionDetailsView appComponent;
    /**
     * The same app component; some card screens read it under this name.
     */
    public final TransactionDetailsView coreComponent;

    /**
     * The first argument stands for the fragment module and the third for the component's
     * module; neither holds state the card screens need.
     */
    public DaggerCardsComponent(Object fragmentModule, TransactionDetailsView appComponent, Object cardsModule) {
        this.appComponent = appComponent;
        this.coreComponent = appComponent;
    }

    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>builder()
                        .put(CardsLandingViewModel.class, (Provider) new SwitchingProvider(appComponent, 0))
                        .put(PanelViewModel.class, (Provider) new SwitchingProvider(appComponent, 1))
                        .put(CardDetailsViewModel.class, (Provider) new SwitchingProvider(appComponent, 2))
                        .put(CardControlViewModel.class, (Provider) new SwitchingProvider(appComponent, 3))
                        .put(CardPinControlViewModel.class, (Provider) new SwitchingProvider(appComponent, 4))
                        .put(CardPinCreateViewModel.class, (Provider) new SwitchingProvider(appComponent, 5))
                        .put(CardPinConfirmViewModel.class, (Provider) new SwitchingProvider(appComponent, 6))
                        .put(CardActivateViewModel.class, (Provider) new SwitchingProvider(appComponent, 7))
                        .put(CardActivationSuccessViewModel.class, (Provider) new SwitchingProvider(appComponent, 8))
                        .put(CancelCardConfirmationViewModel.class, (Provider) new SwitchingProvider(appComponent, 9))
                        .put(CardDesignViewModel.class, (Provider) new SwitchingProvider(appComponent, 10))
                        .put(CardGooglePayViewModel.class, (Provider) new SwitchingProvider(appComponent, 11))
                        .build()
        );
    }

    /**
     * Each id builds one card view model from the app component's services.
     */
    public static final class SwitchingProvider implements Provider {
        private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

        public final TransactionDetailsView appComponent;
        public final int id;

        public SwitchingProvider(TransactionDetailsView appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            switch (id) {
                case 0:
                    return new CardsLandingViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 1:
                    return new PanelViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 2:
                    return new CardDetailsViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            new Formatter());
                case 3:
                    return new CardControlViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 4:
                    return new CardPinControlViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideNotificationService(), NON_NULL),
                            Objects.requireNonNull(appComponent.getConfig(), NON_NULL));
                case 5:
                    return new CardPinCreateViewModel();
                case 6:
                    return new CardPinConfirmViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL));
                case 7:
                    return new CardActivateViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL));
                case 8:
                    return new CardActivationSuccessViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL));
                case 9:
                    return new CancelCardConfirmationViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL));
                case 10:
                    return new CardDesignViewModel();
                case 11:
                    return new CardGooglePayViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideLifecycle(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getContext(), NON_NULL));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
