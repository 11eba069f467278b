package di;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.auth.registration.CodeSentViewModel;
import app.di.component.TransactionDetailsView;
import app.factories.PhoneViewModel;
import app.factories.ServiceFactory;
import auth.otp2.PhoneOtpViewModel;
import factory.MapViewModelFactory;
import registration.residence.ui.CountryViewModel;

/**
 * Component of the registration screens (residence, phone, phone OTP, code sent), built over the
 * app component. Nothing is cached: each view model and each dependency is asked for again on
 * every get().
 */
public final class DaggerAuthComponent {
    public final TransactionDetailsView coreComponent;

    /**
     * The second argument stands for the component's module, which holds no state.
     */
    public DaggerAuthComponent(TransactionDetailsView coreComponent, Object authModule) {
        this.coreComponent = coreComponent;
    }

    public MapViewModelFactory viewModelFactory() {
        Provider auth = new SwitchingProvider(coreComponent, 0);
        Provider errorListener = new SwitchingProvider(coreComponent, 1);
        Provider profile = new SwitchingProvider(coreComponent, 2);
        return new MapViewModelFactory(
                ImmutableMap.of(
                        CountryViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 3),
                        PhoneViewModel.class,
                        (Provider) new ServiceFactory(auth, errorListener, profile, 0),
                        PhoneOtpViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 4),
                        CodeSentViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 5)
                )
        );
    }

    /**
     * Ids 0 to 2 read a dependency from the app component; 3 to 5 build a view model.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView coreComponent;
        public final int id;

        public SwitchingProvider(TransactionDetailsView coreComponent, int id) {
            this.coreComponent = coreComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            switch (id) {
                case 0:
                    return Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
                case 1:
                    return Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method");
                case 2:
                    return Objects.requireNonNull(coreComponent.provideAppConfig(), "Cannot return null from a non-@Nullable component method");
                case 3:
                    return new CountryViewModel(
                            Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
                case 4:
                    return new PhoneOtpViewModel(
                            Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                case 5:
                    return new CodeSentViewModel();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
