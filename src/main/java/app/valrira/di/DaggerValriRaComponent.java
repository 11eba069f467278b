/*
 * Builds the view model factory of the Me menu sheet. Builder takes the app component, and build()
 * checks that it was set. viewModelFactory() maps ValriRaViewModel to a SwitchingProvider with id
 * 0. That provider's get() pulls six services from the app component, checks each against null,
 * and hands the new view model a fresh SavedStateHandle.
 */
package app.valrira.di;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import app.di.component.TransactionDetailsView;
import app.valrira.ValriRaViewModel;
import app.wrap.SavedStateHolder;
import factory.MapViewModelFactory;

/**
 * Component of the Me menu sheet, built over the app component. Nothing is cached: the view model
 * is built again on every get().
 */
public final class DaggerValriRaComponent {
    /**
     * This is the component's only state, and it is passed to every SwitchingProvider the
     * component creates.
     */
    public final TransactionDetailsView coreComponent;

    private DaggerValriRaComponent(TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public MapViewModelFactory viewModelFactory() {
        // A new factory is built on each call; its one entry's key is the view model class the
        // factory is asked for.
        return new MapViewModelFactory(
                ImmutableMap.of(
                        ValriRaViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0)
                )
        );
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder wittyGlobalApplicationComponent(TransactionDetailsView appComponent) {
            // requireNonNull fails at once on null here, so build() finds appComponent unset only
            // when this setter was never called.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        /**
         * The saved state holder is not read by the view model.
         */
        public Builder savedStateHolder(SavedStateHolder savedStateHolder) {
            // Fails on null like the other setter, but the argument is then dropped, so build()
            // does not depend on it.
            Objects.requireNonNull(savedStateHolder);
            return this;
        }

        public DaggerValriRaComponent build() {
            // The app component is the one required input, since the provider reaches every
            // service through it.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerValriRaComponent(appComponent);
        }
    }

    /**
     * Id 0 builds the Me menu view model.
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
                    // Each requireNonNull turns a null service from the app component into a
                    // NullPointerException before construction, so the view model never receives a
                    // null dependency.
                    ValriRaViewModel viewModel = new ValriRaViewModel(
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideRouter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideNotifier(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
                    // The sheet keeps its open flag here for as long as the view model lives.
                    viewModel.setNavigator(new SavedStateHandle());
                    return viewModel;
                default:
                    // viewModelFactory() only creates id 0, so any other id means the provider was
                    // wired wrongly.
                    throw new AssertionError(id);
            }
        }
    }
}
