/*
 * Supplies the dashboard tab from the app component. A Builder collects the app component and a
 * saved state holder, then build creates the component. viewModelFactory maps DashboardViewModel
 * to SwitchingProvider id 0, whose get builds the view model from six arguments, and inject writes
 * three fields of the fragment. Each service read from the app component is checked with
 * Objects.requireNonNull.
 */
package app.hero.menu;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.wrap.SavedStateHolder;
import dashboard.DashboardFragment;
import dashboard.DashboardViewModel;
import factory.MapViewModelFactory;
import format.AmountFormatter;

/**
 * Component of the dashboard tab, built over the app component. Nothing is cached: the view model
 * is built again on every get().
 */
public final class DaggerDashboardComponent {
    public final TransactionDetailsView coreComponent;

    /**
     * Private, so an instance comes only from Builder.build, after its app component check.
     */
    private DaggerDashboardComponent(TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new one-entry map and provider on each call; a lookup by DashboardViewModel.class reaches
     * id 0.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        DashboardViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0)
                )
        );
    }

    /**
     * Sets the tracker, the view model factory and the navigator factory of the tab.
     */
    public void inject(DashboardFragment fragment) {
        // Fields are written in this order, so a null from a later call throws after the earlier
        // fields are already set.
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            // A null argument throws here, so build's check fails only when this setter was never
            // called.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        /**
         * The saved state holder is not read by the view model.
         */
        public Builder savedStateHolder(SavedStateHolder savedStateHolder) {
            // Checked for null, then dropped; only the app component reaches the built component.
            Objects.requireNonNull(savedStateHolder);
            return this;
        }

        public DaggerDashboardComponent build() {
            // Example: builder().build() with no appComponent call throws IllegalStateException
            // naming TransactionDetailsView's canonical name.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerDashboardComponent(appComponent);
        }
    }

    /**
     * Id 0 builds the dashboard view model.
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
            // Services are read at each call, left to right, and the first null one throws before
            // the later ones are read.
            switch (id) {
                case 0:
                    return new DashboardViewModel(
                            Objects.requireNonNull(coreComponent.provideBundleStore(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClipboard(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideUiDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            new AmountFormatter(),
                            Objects.requireNonNull(coreComponent.provideDispatchers(), "Cannot return null from a non-@Nullable component method"));
                default:
                    // Any id but 0, which viewModelFactory never produces, throws AssertionError
                    // with the id as its message.
                    throw new AssertionError(id);
            }
        }
    }
}
