/*
 * Wires the two transaction details fragments from one app component. Both inject methods fill the
 * same three fields: the clock goes into listenerRegistry, a new view model factory into
 * viewModelFactory, and getDetailsState's value into navigatorFactory. The factory maps each view
 * model class to a SwitchingProvider whose id picks the class to build. Every get() asks the app
 * component for its dependencies again and creates new formatters.
 */
package transactionsdi;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import factory.MapViewModelFactory;
import feature.transactiondetails.TransactionDetailsLiveViewModel;
import feature.transactiondetails.TransactionDetailsViewModel;
import format.AmountFormatter;
import format.DateFormatter;
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragment;
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2;

/**
 * Component of the two transaction details screens, built over the app component. Nothing is
 * cached: each view model is built again on every get().
 */
public final class DaggerTransactionDetailsComponent {
    public final TransactionDetailsView coreComponent;

    /**
     * The only state; every provider and injection reads it.
     */
    private DaggerTransactionDetailsComponent(TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Built anew on each call. Each id must match its class key, since swapping 0 and 1 would hand
     * back the wrong type for the requested class.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        TransactionDetailsViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0),
                        TransactionDetailsLiveViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 1)
                )
        );
    }

    /**
     * Sets the tracker, the view model factory and the navigator factory of the screen.
     */
    public void inject(TransactionDetailsFragment fragment) {
        // Each dependency is null-checked at injection, so a null from the app component throws
        // here, before the fragment uses it.
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    public void inject(TransactionDetailsFragmentV2 fragment) {
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        // Identical to the other inject, so both screens get separate but equally built factories.
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            // Null is rejected at once; never calling this makes build() throw
            // IllegalStateException instead.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerTransactionDetailsComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransactionDetailsComponent(appComponent);
        }
    }

    /**
     * Id 0 builds the details view model, 1 the one of the map version.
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
            // Any id other than 0 or 1 throws AssertionError when a view model is requested, not
            // when the provider is made.
            switch (id) {
                case 0:
                    // Argument order follows this constructor: cache deps, currency formatter, the
                    // two new formatters, then schedulers.
                    return new TransactionDetailsViewModel(
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            new AmountFormatter(),
                            new DateFormatter(),
                            Objects.requireNonNull(coreComponent.provideSchedulers(), "Cannot return null from a non-@Nullable component method"));
                case 1:
                    // The map version takes the same dependencies in a different order: currency
                    // formatter, cache deps, schedulers, then the formatters.
                    return new TransactionDetailsLiveViewModel(
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideSchedulers(), "Cannot return null from a non-@Nullable component method"),
                            new AmountFormatter(),
                            new DateFormatter());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
