/*
 * Collects the view models of the card, plan, delivery and student screens into one map from class
 * to provider, and builds each view model on demand from the services of the app component.
 * viewModelFactory() pairs every view model class with a SwitchingProvider holding a number from 0
 * to 34. SwitchingProvider.get() switches on that number, fetches the services that view model
 * needs from the app component, checks each for null and calls the view model's constructor. The
 * component and every provider share the same app component reference, and no provider keeps what
 * it has built.
 */
package cards;

import java.util.Objects;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.address.OrderCardDeliveryViewModel;
import app.cardorder.topup.CardOrderInterruptViewModel;
import app.cardorder.topup.CardOrderSummaryViewModel;
import app.cardorder.topup.CardOrderTopupViewModel;
import app.cardplan.OrderPlanCardViewModel;
import app.cardplan2.SelectCardPlanViewModel;
import app.cards.security.Card3DSViewModel;
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;
import app.membership.plan.PlanDetailsViewModel;
import app.plan.customize.CustomizePlanViewModel;
import app.plan.customize.PlanEventsViewModel;
import app.service2.CardAskTopupViewModel;
import app.service2.CardIssuedFragmentViewModel;
import app.service2.CardSuccessViewModel;
import app.service2.TopupSuccessViewModel;
import format.AddressFormatter;
import app.presentation.AddressFormState;
import validation.NameLengthValidator;
import validation.ValidationConstants;
import format.AmountFormatter;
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
import googlepay.CardGooglePayResultViewModel;
import h20.CardsLandingViewModel;

/**
 * Component of the card screens (landing, the cards of an account, details, controls, PIN,
 * activation, cancellation, Google Pay), built over the app component. Nothing is cached: each
 * view model and each dependency is asked for again on every get().
 */
public final class DaggerCardsComponent {
    /**
     * The only state the component keeps; every SwitchingProvider made by viewModelFactory()
     * receives this reference.
     */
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
        // The app component is not checked here. A null one fails with a NullPointerException only
        // when a provider that needs a service runs get(); providers of view models without
        // arguments still work.
        this.appComponent = appComponent;
        this.coreComponent = appComponent;
    }

    /**
     * Builds a fresh map and fresh providers on each call; each provider holds only the component
     * and a number.
     */
    public MapViewModelFactory viewModelFactory() {
        // Each key's number must equal the case in SwitchingProvider.get() that constructs that
        // class. A number with no case throws AssertionError when first asked for, and a
        // mismatched number yields a view model of a different class than its key. ImmutableMap's
        // build() throws IllegalArgumentException if a class is put twice; the two
        // CardDeliveryAddressViewModel keys pass only because they are distinct classes. The raw
        // (Provider) casts remove the generic check, so nothing at compile time ties a provider's
        // result to its key.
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
                        .put(CardGooglePayResultViewModel.class, (Provider) new SwitchingProvider(appComponent, 12))
                        .put(SelectCardPlanViewModel.class, (Provider) new SwitchingProvider(appComponent, 13))
                        .put(PlanDetailsViewModel.class, (Provider) new SwitchingProvider(appComponent, 14))
                        .put(CustomizePlanViewModel.class, (Provider) new SwitchingProvider(appComponent, 15))
                        .put(PlanEventsViewModel.class, (Provider) new SwitchingProvider(appComponent, 16))
                        .put(OrderPlanCardViewModel.class, (Provider) new SwitchingProvider(appComponent, 17))
                        .put(Card3DSViewModel.class, (Provider) new SwitchingProvider(appComponent, 18))
                        .put(OrderCardDeliveryViewModel.class, (Provider) new SwitchingProvider(appComponent, 19))
                        .put(CardDeliveryAddressBottomSheetViewModel.class, (Provider) new SwitchingProvider(appComponent, 20))
                        .put(CardOrderSummaryViewModel.class, (Provider) new SwitchingProvider(appComponent, 21))
                        .put(CardOrderTopupViewModel.class, (Provider) new SwitchingProvider(appComponent, 22))
                        .put(CardOrderInterruptViewModel.class, (Provider) new SwitchingProvider(appComponent, 23))
                        .put(CardSuccessViewModel.class, (Provider) new SwitchingProvider(appComponent, 24))
                        .put(CardIssuedFragmentViewModel.class, (Provider) new SwitchingProvider(appComponent, 25))
                        .put(CardAskTopupViewModel.class, (Provider) new SwitchingProvider(appComponent, 26))
                        .put(TopupSuccessViewModel.class, (Provider) new SwitchingProvider(appComponent, 27))
                        .put(a20.CardDeliveryAddressViewModel.class, (Provider) new SwitchingProvider(appComponent, 28))
                        .put(app.card.delivery.CardDeliveryAddressViewModel.class, (Provider) new SwitchingProvider(appComponent, 29))
                        .put(student.verification.ui.StudentFlowViewModel.class, (Provider) new SwitchingProvider(appComponent, 30))
                        .put(telratra.DocumentPickerEvents.class, (Provider) new SwitchingProvider(appComponent, 31))
                        .put(student.verification.ui.StudentVerificationViewModel.class, (Provider) new SwitchingProvider(appComponent, 32))
                        .put(student.verification.ui.StudentEducationDetailsViewModel.class, (Provider) new SwitchingProvider(appComponent, 33))
                        .put(telratra.TelraTraViewModel.class, (Provider) new SwitchingProvider(appComponent, 34))
                        .build()
        );
    }

    /**
     * Each id builds one card view model from the app component's services.
     */
    public static final class SwitchingProvider implements Provider {
        /**
         * Message of the NullPointerException that Objects.requireNonNull throws when an app
         * component method returns null. The failure then shows at the service that returned null
         * rather than later inside a view model.
         */
        private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

        /**
         * Source of every service the view models receive; ids 33 and 34 also need it to be an
         * AppComponentImpl.
         */
        public final TransactionDetailsView appComponent;
        /**
         * Chooses the case in get(); it is fixed at construction, so one provider always builds
         * the same view model class.
         */
        public final int id;

        /**
         * Neither value is checked here; a bad id is found only when get() runs.
         */
        public SwitchingProvider(TransactionDetailsView appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * Each call constructs a new instance. Java evaluates the arguments left to right, so when
         * a service comes back null, the services after it in the list are never requested.
         */
        @Override
        public Object get() {
            // Ids 0 to 34 are the ones viewModelFactory() hands out; the number has meaning only
            // here, matched against those map entries.
            switch (id) {
                // Case order follows the order of the map entries, starting with the landing
                // screen at 0.
                case 0:
                    return new CardsLandingViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // The only case that calls a method on the view model before returning it, which
                // is why the instance is held in a local variable. Each instance gets its own new,
                // empty SavedStateHandle, so nothing from an earlier instance carries over.
                case 1:
                    PanelViewModel panelViewModel = new PanelViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                    // The sheet keeps its open flag here for as long as the view model lives.
                    panelViewModel.setNavigator(new SavedStateHandle());
                    return panelViewModel;
                // A new Formatter is made for each view model rather than taken from the app
                // component, so each view model has its own.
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
                // The only view model given the notification service and the config.
                case 4:
                    return new CardPinControlViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideNotificationService(), NON_NULL),
                            Objects.requireNonNull(appComponent.getConfig(), NON_NULL));
                // Ids 5, 10, 12, 16, 23, 24, 30 and 31 take no arguments, so they build without
                // touching the app component at all.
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
                // The only case that asks for the lifecycle; it and id 34 are the only ones that
                // use the context.
                case 11:
                    return new CardGooglePayViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideLifecycle(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getContext(), NON_NULL));
                case 12:
                    return new CardGooglePayResultViewModel();
                case 13:
                    return new SelectCardPlanViewModel(
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // The only case that asks for the notifier.
                case 14:
                    return new PlanDetailsViewModel(
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideNotifier(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // AmountFormatter is constructed here, as in ids 17, 19, 21, 22 and 27, so each of
                // these view models gets its own instance.
                case 15:
                    return new CustomizePlanViewModel(
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            new AmountFormatter());
                case 16:
                    return new PlanEventsViewModel();
                case 17:
                    return new OrderPlanCardViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            new AmountFormatter());
                case 18:
                    return new Card3DSViewModel(
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // Of these six arguments, the two formatters created on the spot need no null
                // check, while each of the four services gets one.
                case 19:
                    return new OrderCardDeliveryViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            new AmountFormatter(),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            new AddressFormatter(),
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL));
                case 20:
                    return new CardDeliveryAddressBottomSheetViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 21:
                    return new CardOrderSummaryViewModel(
                            new AmountFormatter(),
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 22:
                    return new CardOrderTopupViewModel(
                            new AmountFormatter(),
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 23:
                    return new CardOrderInterruptViewModel();
                case 24:
                    return new CardSuccessViewModel();
                case 25:
                    return new CardIssuedFragmentViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                case 26:
                    return new CardAskTopupViewModel(
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL));
                case 27:
                    return new TopupSuccessViewModel(
                            new AmountFormatter(),
                            Objects.requireNonNull(appComponent.provideNetworkMonitor(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCityRepository(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // This class and the one at id 29 share a simple name, so both are written fully
                // qualified. Id 28 is the only case that uses the serializer.
                case 28:
                    return new a20.CardDeliveryAddressViewModel(
                            Objects.requireNonNull(appComponent.provideSerializer(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // The address form state is built per view model from a new NameLengthValidator
                // and the static ValidationConstants.INSTANCE, which is the same object for every
                // form state.
                case 29:
                    return new app.card.delivery.CardDeliveryAddressViewModel(
                            Objects.requireNonNull(appComponent.provideRouter(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            new AddressFormState(new NameLengthValidator(), ValidationConstants.INSTANCE));
                case 30:
                    return new student.verification.ui.StudentFlowViewModel();
                case 31:
                    return new telratra.DocumentPickerEvents();
                // The only case that asks for the animations service.
                case 32:
                    return new student.verification.ui.StudentVerificationViewModel(
                            Objects.requireNonNull(appComponent.provideAnimations(), NON_NULL),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), NON_NULL),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // Like id 34, gets its use case from educationUseCase(), which needs the app
                // component to be an AppComponentImpl.
                case 33:
                    return new student.verification.ui.StudentEducationDetailsViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL),
                            educationUseCase());
                // The UriResolver is built around the app component's context on each call.
                case 34:
                    return new telratra.TelraTraViewModel(
                            new app.util3.UriResolver(appComponent.getContext()),
                            educationUseCase(),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), NON_NULL));
                // Reached for any id outside 0 to 34; the error carries the id, so the map entry
                // with no matching case can be found.
                default:
                    throw new AssertionError(id);
            }
        }

        /** The student education and document use case of the data component. */
        private app.di.component2.EducationRepository educationUseCase() {
            // Casts to AppComponentImpl to reach its appModule field, so any other
            // TransactionDetailsView implementation throws ClassCastException here. Only ids 33
            // and 34 call this method, so the other view models never depend on that type.
            return ((app.di.component.AppComponentImpl) appComponent).appModule.educationRepository();
        }
    }
}
