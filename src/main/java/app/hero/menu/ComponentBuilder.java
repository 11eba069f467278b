/*
 * Supplies the home tab and the landing wait screen with their dependencies, all taken from one
 * core component. viewModelFactory wraps a map from three view model classes to SwitchingProvider
 * instances, whose ids 0, 1 and 2 pick the constructor that get runs. inject and build write the
 * core component's services straight into public fields of the fragment. Each service read from
 * the core component passes through Objects.requireNonNull, so a null stops with a
 * NullPointerException carrying the shown message instead of reaching a fragment or view model.
 */
package app.hero.menu;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.landing2.LandingPageViewModel;
import calvoBex.CalvoBexApplicationViewModel;
import calvoBex.LandingPageWaitFragment;
import app.wrap.SavedStateHolder;
import factory.MapViewModelFactory;
import format.AmountFormatter;

/**
 * Component of the home tab and the landing pages, built over the app component. Nothing is cached:
 * a view model is built again on every get().
 */
public final class ComponentBuilder {
    /**
     * The one source of services for the fragment fields and for every provider this builder hands
     * out; each provider keeps its own reference to it.
     */
    public final TransactionDetailsView coreComponent;

    /**
     * The saved state holder is not read by the view model.
     */
    public ComponentBuilder(SavedStateHolder savedStateHolder, TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    /**
     * The landing wait screen passes a third, unused argument.
     */
    public ComponentBuilder(SavedStateHolder savedStateHolder, TransactionDetailsView coreComponent, Object unused) {
        // Delegating keeps one place that stores the core component, so both constructors leave
        // the builder in the same state.
        this(savedStateHolder, coreComponent);
    }

    /**
     * Each call builds a new map and new providers; ImmutableMap.of takes the three class and
     * provider pairs in order and would throw IllegalArgumentException on a repeated class key.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        HomeViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0),
                        LandingPageViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 1),
                        CalvoBexApplicationViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 2)
                )
        );
    }

    /**
     * Sets the tracker, the factories, the amount formatter and the fragment factory of the tab.
     */
    public void inject(HomeFragment fragment) {
        // Fields are written in this order, so a null from a later call throws after the earlier
        // fields are already set.
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
        // The fragment gets its own new AmountFormatter; the home view model built by provider 0
        // receives a separate new one.
        fragment.sharedState = new AmountFormatter();
        fragment.fragmentFactory = Objects.requireNonNull(coreComponent.getListState(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets the tracker, the view model factory and the navigator factory of the landing wait screen.
     */
    public void build(LandingPageWaitFragment fragment) {
        // The same first three steps as inject for HomeFragment, without the formatter and the
        // fragment factory; a null stops it the same way.
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Id 0 builds the home view model, 1 the landing page's and 2 the landing wait screen's.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView coreComponent;
        /**
         * Fixed at construction; it alone decides which branch of get runs.
         */
        public final int id;

        public SwitchingProvider(TransactionDetailsView coreComponent, int id) {
            this.coreComponent = coreComponent;
            this.id = id;
        }

        /**
         * Services are read from the core component at each call, not when the provider is built,
         * and arguments are read left to right, so the first null throws before the later ones are
         * read.
         */
        @Override
        public Object get() {
            switch (id) {
                case 0:
                    return new HomeViewModel(
                            Objects.requireNonNull(coreComponent.provideRouter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideUserRepository(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideUiDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            new AmountFormatter());
                // Ids 1 and 2 read the same first three services; id 2 also takes the app context
                // before the clock.
                case 1:
                    return new LandingPageViewModel(
                            Objects.requireNonNull(coreComponent.provideNotifier(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
                case 2:
                    return new CalvoBexApplicationViewModel(
                            Objects.requireNonNull(coreComponent.provideNotifier(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method"));
                default:
                    // Any id other than 0, 1 or 2, which viewModelFactory never uses, throws
                    // AssertionError with the id as its message.
                    throw new AssertionError(id);
            }
        }
    }
}
