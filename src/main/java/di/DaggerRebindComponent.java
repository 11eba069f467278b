/*
 * Dependency graph for the rebind steps of sign-in on a new device, built over an app component
 * through the Builder. The inject methods give each of three fragment types a listener registry, a
 * new view model factory and a navigator factory. The factory maps three view model classes to
 * SwitchingProviders. Each of these builds a view model on every get() from services read from the
 * app component at that moment.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.auth.rebind.PhoneOtpRebindViewModel;
import app.auth.registration.CodeSentViewModel;
import app.di.component.TransactionDetailsView;
import app.ui.base.ViewModelFragment;
import factory.MapViewModelFactory;
import signin.passcode.rebind.ConfirmPasscodeRebindViewModel;
import tech.prirelix.global.auth.signin.passcode.confirm.ConfirmPasscodeRebindFragment;
import tech.prirelix.global.auth.signin.phoneOtp.PhoneOtpRebindFragment;
import tech.prirelix.global.auth.signin.phoneOtp.SMSSentRebindFragment;

/**
 * Component of the sign-in-on-a-new-device screens after the email (SMS sent, phone OTP, confirm
 * new passcode), built over the app component. Nothing is cached: each view model and each
 * dependency is asked for again on every get().
 */
public final class DaggerRebindComponent {
    public final TransactionDetailsView appComponent;

    /**
     * Private, so the Builder is the only way in, and it rejects a null app component before this
     * runs.
     */
    private DaggerRebindComponent(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            // A null value fails here with NullPointerException.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerRebindComponent build() {
            // Reached only when appComponent was never called.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerRebindComponent(appComponent);
        }
    }

    /**
     * Returns a new factory with three new providers on every call, so no two injected fragments
     * share a factory instance.
     */
    private MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                (java.util.Map) ImmutableMap.of(
                        CodeSentViewModel.class,
                        (Provider) new SwitchingProvider(appComponent, 0),
                        PhoneOtpRebindViewModel.class,
                        (Provider) new SwitchingProvider(appComponent, 1),
                        ConfirmPasscodeRebindViewModel.class,
                        (Provider) new SwitchingProvider(appComponent, 2)
                )
        );
    }

    private void injectViewModelFragment(ViewModelFragment<?> fragment) {
        // A null from provideClock stops before any setter runs; a null from getDetailsState comes
        // after the registry and factory are already set.
        fragment.setListenerRegistry(Objects.requireNonNull(appComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
        fragment.setViewModelFactory(viewModelFactory());
        fragment.setNavigatorFactory(Objects.requireNonNull(appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method"));
    }

    public void inject(SMSSentRebindFragment fragment) {
        injectViewModelFragment(fragment);
    }

    public void inject(PhoneOtpRebindFragment fragment) {
        injectViewModelFragment(fragment);
    }

    public void inject(ConfirmPasscodeRebindFragment fragment) {
        injectViewModelFragment(fragment);
    }

    /**
     * Ids 0 to 2 build a view model over the app component's services.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView appComponent;
        public final int id;

        public SwitchingProvider(TransactionDetailsView appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            // An id outside 0 to 2 throws AssertionError carrying that id.
            switch (id) {
                case 0:
                    return new CodeSentViewModel();
                case 1:
                    // Constructor order: analytics, currency formatter, config, then call
                    // adapters.
                    return new PhoneOtpRebindViewModel(
                            Objects.requireNonNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getConfig(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                case 2:
                    // Same services as case 1 without the config.
                    return new ConfirmPasscodeRebindViewModel(
                            Objects.requireNonNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
