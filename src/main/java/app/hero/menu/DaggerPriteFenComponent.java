/*
 * Supplies the hero menu sheet from the app component. A Builder takes the app component and a
 * fragment module, and build makes the component. viewModelFactory maps
 * PriteFenBottomSheetViewModel to SwitchingProvider id 0, and inject writes three fields of the
 * sheet fragment. The view model gets three services from the app component, each checked with
 * Objects.requireNonNull, plus a new AmountFormatter.
 */
package app.hero.menu;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import factory.MapViewModelFactory;
import format.AmountFormatter;
import module.FragmentModule;
import pritefen.PriteFenBottomSheetFragment;
import pritefen.PriteFenBottomSheetViewModel;

/**
 * Component of the hero menu sheet, built over the app component. Nothing is cached: the view
 * model is built again on every get().
 */
public final class DaggerPriteFenComponent {
    public final TransactionDetailsView coreComponent;

    /**
     * Reached only through Builder.build.
     */
    private DaggerPriteFenComponent(TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new factory with one entry, keyed by the sheet view model class.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        PriteFenBottomSheetViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0)
                )
        );
    }

    /**
     * Sets the tracker, the view model factory and the navigator factory of the sheet.
     */
    public void inject(PriteFenBottomSheetFragment fragment) {
        // A null from any call throws at that point; fields written before it stay set.
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            // Rejects null at once, so build can only fail when this setter was skipped.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        /**
         * The fragment module holds no state that the view model needs.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            // The module is checked for null and not kept.
            Objects.requireNonNull(fragmentModule);
            return this;
        }

        public DaggerPriteFenComponent build() {
            // Without appComponent, build throws IllegalStateException whose message is
            // TransactionDetailsView's canonical name followed by must be set.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriteFenComponent(appComponent);
        }
    }

    /**
     * Id 0 builds the hero menu sheet view model.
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
            // Arguments are read at each call in order, so a null from getCurrencyFormatter throws
            // before the network monitor is read.
            switch (id) {
                case 0:
                    return new PriteFenBottomSheetViewModel(
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            new AmountFormatter());
                default:
                    // Only id 0 is handled; any other id throws AssertionError with the id as its
                    // message.
                    throw new AssertionError(id);
            }
        }
    }
}
