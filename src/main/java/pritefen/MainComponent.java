package pritefen;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.hero.menu.DaggerDashboardComponent;
import app.hero.menu.DefaultStartDestinationState;
import app.landing.nav.LandingPageTab;
import dashboard.DashboardViewModel;
import factory.MapViewModelFactory;
import holder.AppDependencies;
import module.FragmentModule;

/**
 * Component of the main screen (home and dashboard tabs under the hero menu) and of the landing
 * screen shown before an account exists, built over the app component. Nothing is cached: each
 * view model is built again on every get().
 */
public final class MainComponent {
    public final TransactionDetailsView coreComponent;
    public final AppDependencies appComponent;

    /**
     * The fragment module holds no state that the view models need.
     */
    public MainComponent(FragmentModule fragmentModule, TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
        this.appComponent = new AppDependencies(coreComponent);
    }

    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        DefaultStartDestinationState.class,
                        (Provider) new SwitchingProvider(coreComponent, 0),
                        LandingPageTab.class,
                        (Provider) new SwitchingProvider(coreComponent, 1),
                        // the dashboard's coming-soon dialog (DashboardDialog) shares the tab's view model
                        DashboardViewModel.class,
                        (Provider) new DaggerDashboardComponent.SwitchingProvider(coreComponent, 0)
                )
        );
    }

    /**
     * Id 0 builds the start destination state of the main screen, 1 the one of the landing screen.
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
                    return new DefaultStartDestinationState();
                case 1:
                    return new LandingPageTab();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
