/*
 * Dependency graph for the registration and email sign-in screens, built over an app component
 * through the Builder. viewModelFactory maps four view model classes to providers, most of them
 * SwitchingProviders that read services from the app component by id. The inject methods give each
 * fragment a listener registry, its own view model factory for a separate set of four view models,
 * and a navigator factory. All of these are read from the app component at call time. Nothing is
 * cached, so every get() and every inject call reads the app component again.
 */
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
import app.analytics.EmailExistsViewModel;
import app.analytics.EmailRebindViewModel;
import app.passcode3.RebindViewModel;
import app.residence.AddResidenceViewModel;
import app.ui.base.ViewModelFragment;
import tech.prirelix.global.auth.registration.residence.success.ResidenceInWaitListDialog;
import tech.prirelix.global.auth.registration.residence.waite.AddResidenceFragment;
import tech.prirelix.global.auth.signin.email.EmailExistsFragment;
import tech.prirelix.global.auth.signin.email.EmailRebindFragment;
import tech.prirelix.global.auth.signin.passcode.PasscodeRebindFragment;
import validation.EmailValidator;

/**
 * Component of the registration screens (residence, phone, phone OTP, code sent), built over the
 * app component. Nothing is cached: each view model and each dependency is asked for again on
 * every get().
 */
public final class DaggerAuthComponent {
    /**
     * The only state; every provider made here keeps this same reference.
     */
    public final TransactionDetailsView coreComponent;

    /**
     * The second argument stands for the component's module, which holds no state.
     */
    public DaggerAuthComponent(TransactionDetailsView coreComponent, Object authModule) {
        // The module argument is not kept, and the Builder passes null for it.
        this.coreComponent = coreComponent;
    }

    /**
     * Builds a new factory on each call. Providers 0 to 2 are the services handed to
     * ServiceFactory, and ids 3 to 5 build the country, phone OTP and code sent view models.
     */
    public MapViewModelFactory viewModelFactory() {
        Provider auth = new SwitchingProvider(coreComponent, 0);
        Provider errorListener = new SwitchingProvider(coreComponent, 1);
        Provider profile = new SwitchingProvider(coreComponent, 2);
        // ImmutableMap.of rejects duplicate keys and keeps this insertion order.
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

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder form of the component: the app component is its only input.
     */
    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            // A null app component fails here with NullPointerException, not later in build.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerAuthComponent build() {
            // Reached only when appComponent was never called; the message then reads
            // app.di.component.TransactionDetailsView must be set.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuthComponent(appComponent, null);
        }
    }

    /**
     * The view models of the screens that take their members through inject(), over the same
     * dependencies as viewModelFactory().
     */
    private MapViewModelFactory injectedViewModelFactory() {
        // Uses the same three id providers as viewModelFactory, but the lambdas below build their
        // view models directly instead of through ServiceFactory. Each call also makes a new
        // EmailValidator.
        Provider auth = new SwitchingProvider(coreComponent, 0);
        Provider errorListener = new SwitchingProvider(coreComponent, 1);
        Provider profile = new SwitchingProvider(coreComponent, 2);
        // The raw Map cast lets the builder's untyped entries pass as the factory's map type.
        return new MapViewModelFactory(
                (java.util.Map) ImmutableMap.builder()
                        .put(AddResidenceViewModel.class, (Provider) () -> new AddResidenceViewModel(
                                (app.di.component2.ProfileRepository) profile.get(),
                                (app.presentation.error.ErrorListener) errorListener.get(),
                                new EmailValidator()))
                        .put(EmailExistsViewModel.class, (Provider) () -> new EmailExistsViewModel(
                                (app.di.component2.AuthService) auth.get(),
                                (app.presentation.error.ErrorListener) errorListener.get()))
                        .put(EmailRebindViewModel.class, (Provider) () -> new EmailRebindViewModel(
                                new EmailValidator(),
                                (app.di.component2.AuthService) auth.get(),
                                (app.presentation.error.ErrorListener) errorListener.get()))
                        .put(RebindViewModel.class, (Provider) () -> new RebindViewModel(
                                Objects.requireNonNull(coreComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method")))
                        .build()
        );
    }

    /**
     * The setters run in a fixed order. A null from provideClock throws NullPointerException
     * before any setter runs. A null from getDetailsState throws after the registry and a fresh
     * factory are already set.
     */
    private void injectViewModelFragment(ViewModelFragment<?> fragment) {
        fragment.setListenerRegistry(Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
        fragment.setViewModelFactory(injectedViewModelFactory());
        fragment.setNavigatorFactory(Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each of these four fragment types gets the same injection; only the overload differs.
     */
    public void inject(AddResidenceFragment fragment) {
        injectViewModelFragment(fragment);
    }

    public void inject(EmailExistsFragment fragment) {
        injectViewModelFragment(fragment);
    }

    public void inject(EmailRebindFragment fragment) {
        injectViewModelFragment(fragment);
    }

    public void inject(PasscodeRebindFragment fragment) {
        injectViewModelFragment(fragment);
    }

    /**
     * The wait-list sheet has no injected members.
     */
    public void inject(ResidenceInWaitListDialog dialog) {
    }

    /**
     * Ids 0 to 2 read a dependency from the app component; 3 to 5 build a view model.
     */
    public static final class SwitchingProvider implements Provider {
        /**
         * Needs nothing but the app component and an id, so any number can be created, and each
         * one reads the component only when get() runs.
         */
        public final TransactionDetailsView coreComponent;
        public final int id;

        public SwitchingProvider(TransactionDetailsView coreComponent, int id) {
            this.coreComponent = coreComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            // Each case reads the app component again; an id outside 0 to 5 throws AssertionError
            // carrying that id.
            switch (id) {
                case 0:
                    return Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
                case 1:
                    return Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method");
                case 2:
                    return Objects.requireNonNull(coreComponent.provideAppConfig(), "Cannot return null from a non-@Nullable component method");
                case 3:
                    // Takes the services of ids 0 and 1 plus the clock, each fetched directly from
                    // the app component instead of through those cases.
                    return new CountryViewModel(
                            Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
                case 4:
                    // Five services in constructor order: analytics, currency formatter, config,
                    // clock, then call adapters.
                    return new PhoneOtpViewModel(
                            Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                case 5:
                    // Needs no services.
                    return new CodeSentViewModel();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
