package app.startup2;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import factory.MapViewModelFactory;
import format.AddressFormatter;
import profile.info.ProfileViewModel;
import tech.prirelix.global.feature.profile.info.ProfileFragment;

/**
 * Component of the profile screen, built over the app component. inject sets the fragment's
 * services before its onCreate; nothing is cached, so each view model is built again on every get().
 */
public final class StartupComponent {
    public final TransactionDetailsView appComponent;

    private StartupComponent(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        ProfileViewModel.class,
                        (Provider) new SwitchingProvider(appComponent, 0)
                )
        );
    }

    public void inject(ProfileFragment fragment) {
        fragment.listenerRegistry = Objects.requireNonNull(appComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public StartupComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new StartupComponent(appComponent);
        }
    }

    /**
     * Id 0 builds the profile view model from the app component's services.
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
            switch (id) {
                case 0:
                    return new ProfileViewModel(
                            Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideFeatureFlags(), "Cannot return null from a non-@Nullable component method"),
                            new AddressFormatter());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
