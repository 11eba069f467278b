/*
 * Builds the profile screen's view models and fragment services from one app component. The
 * Builder or the public constructor fixes that component. viewModelFactory maps each view-model
 * class to a SwitchingProvider whose id picks the constructor that get() calls. The inject methods
 * hand a fragment that factory plus two services read from the app component. Every service read
 * passes through Objects.requireNonNull, so a null from the app component fails right away with a
 * NullPointerException carrying the shown message.
 */
package app.startup2;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import factory.MapViewModelFactory;
import format.AddressFormatter;
import profile.info.ProfileViewModel;
import tech.prirelix.global.feature.profile.email.phone.otp.ChangeEmailPhoneOtpFragment;
import tech.prirelix.global.feature.profile.info.ProfileFragment;
import tech.prirelix.global.feature.profile.phone.ChangePhoneNumberFragment;
import app.ui.base.ViewModelFragment;

/**
 * Component of the profile screen, built over the app component. inject sets the fragment's
 * services before its onCreate; nothing is cached, so each view model is built again on every get().
 */
public final class StartupComponent {
    /**
     * The one source of every service and view-model argument here; no method of this class
     * replaces it after construction.
     */
    public final TransactionDetailsView appComponent;

    /**
     * Performs no null check itself; Builder.build rejects a missing component before calling
     * this.
     */
    private StartupComponent(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The constructor form the profile sections use; the second argument stands for the
     * component's module, which holds no state.
     */
    public StartupComponent(TransactionDetailsView appComponent, Object profileModule) {
        // The profileModule argument is dropped, so both constructors yield the same component.
        this(appComponent);
    }

    /**
     * Each call starts a fresh Builder with no app component, so appComponent must be called
     * before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new map and factory on every call, and both inject paths call it once per fragment,
     * so fragments never share a factory. Each key's provider id must match the switch case in
     * SwitchingProvider.get that builds that class. For example, ChangePhoneNumberViewModel uses
     * id 7 and gets case 7's three arguments. Guava's ImmutableMap builder throws on a duplicate
     * key, so a class listed twice fails here. The raw casts are needed because SwitchingProvider
     * implements the raw Provider.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                (java.util.Map) ImmutableMap.builder()
                        .put(ProfileViewModel.class, (Provider) new SwitchingProvider(appComponent, 0))
                        .put(app.changeemail.ChangeEmailViewModel.class, (Provider) new SwitchingProvider(appComponent, 1))
                        .put(app.zalnebex.ZalneBexViewModel.class, (Provider) new SwitchingProvider(appComponent, 2))
                        .put(changeaddress.otp.ChangeAddressOtpViewModel.class, (Provider) new SwitchingProvider(appComponent, 3))
                        .put(phone.ChangePhoneOtpViewModel.class, (Provider) new SwitchingProvider(appComponent, 4))
                        .put(emailotp.ChangePhoneEmailOtpViewModel.class, (Provider) new SwitchingProvider(appComponent, 5))
                        .put(t70.ChangeEmailPhoneOtpViewModel.class, (Provider) new SwitchingProvider(appComponent, 6))
                        .put(changephone.ChangePhoneNumberViewModel.class, (Provider) new SwitchingProvider(appComponent, 7))
                        .build()
        );
    }

    /**
     * Writes the fragment's fields directly, in this order; if provideClock returns null, the
     * NullPointerException leaves viewModelFactory and navigatorFactory unset.
     */
    public void inject(ProfileFragment fragment) {
        fragment.listenerRegistry = Objects.requireNonNull(appComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    /** The profile sections take the same three services as the profile screen. */
    private void injectSection(ViewModelFragment<?> fragment) {
        // Sets the same three services as inject(ProfileFragment) and in the same order, but
        // through setters, because the section fragments take them through ViewModelFragment.
        fragment.setListenerRegistry(Objects.requireNonNull(appComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
        fragment.setViewModelFactory(viewModelFactory());
        fragment.setNavigatorFactory(Objects.requireNonNull(appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The phone-number change section gets the same factory, so it can also resolve any of the
     * eight view models.
     */
    public void inject(ChangePhoneNumberFragment fragment) {
        injectSection(fragment);
    }

    /**
     * Same path as the phone-number section; only the fragment type differs.
     */
    public void inject(ChangeEmailPhoneOtpFragment fragment) {
        injectSection(fragment);
    }

    /**
     * Holds the one required input until build; building twice gives two components over the same
     * app component.
     */
    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        /**
         * A null argument throws here at once, so a later build cannot be reached with a null
         * component through this setter.
         */
        public Builder appComponent(TransactionDetailsView appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public StartupComponent build() {
            // Guards the case where appComponent was never called; the message names the missing
            // type's canonical class name.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new StartupComponent(appComponent);
        }
    }

    /**
     * Id 0 builds the profile view model, ids 1 to 7 the view models of the phone, email and address
     * change steps, each from the app component's services.
     */
    public static final class SwitchingProvider implements Provider {
        /**
         * Read again on every get(), so each view model sees whatever the app component returns at
         * that moment.
         */
        public final TransactionDetailsView appComponent;
        /**
         * Valid values are 0 to 7, the ids viewModelFactory assigns.
         */
        public final int id;

        public SwitchingProvider(TransactionDetailsView appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            // Arguments are evaluated left to right, so the first null service throws and the
            // service calls after it are not made.
            switch (id) {
                case 0:
                    // Four services come from the app component; the AddressFormatter is a new
                    // instance per view model.
                    return new ProfileViewModel(
                            Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideFeatureFlags(), "Cannot return null from a non-@Nullable component method"),
                            new AddressFormatter());
                // The email validator is created new for each view model, between the two services
                // the constructor takes.
                case 1:
                    return new app.changeemail.ChangeEmailViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            new validation.EmailValidator(),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                // Cases 2 and 3 take the same four services in the same order.
                case 2:
                    return new app.zalnebex.ZalneBexViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                // Same arguments as case 2, for the address-change code step.
                case 3:
                    return new changeaddress.otp.ChangeAddressOtpViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                // Cases 4, 5 and 6 take the same five services in the same order, with the file
                // store second.
                case 4:
                    return new phone.ChangePhoneOtpViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideFileStore(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                // Same five arguments as case 4.
                case 5:
                    return new emailotp.ChangePhoneEmailOtpViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideFileStore(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                // Same five arguments as cases 4 and 5.
                case 6:
                    return new t70.ChangeEmailPhoneOtpViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideFileStore(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                // The argument order differs from the other cases, with the formatter first. The
                // config comes from provideAppConfig, not getConfig.
                case 7:
                    return new changephone.ChangePhoneNumberViewModel(
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideAppConfig(), "Cannot return null from a non-@Nullable component method"));
                // Reached for any id outside 0 to 7; the error carries the id, for example
                // AssertionError(8).
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
