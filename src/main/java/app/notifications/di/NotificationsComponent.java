/*
 * Wraps the app component and hands out a view model factory keyed by view model class. Each map
 * entry is a SwitchingProvider whose id picks which constructor its get() runs. All three view
 * models take the same two dependencies, which the app component supplies on each get().
 */
package app.notifications.di;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.notifications.nav.NotificationsViewModel;
import app.zallelix.ZalleLixViewModel;
import factory.MapViewModelFactory;
import holder.AppDependencies;
import module.FragmentModule;
import notification.docs.NotificationUpdateDocsViewModel;

/**
 * Component of the notification screens (inbox, document request, new card terms), built over
 * the app component. Nothing is cached: each view model is built again on every get().
 */
public final class NotificationsComponent {
    public final TransactionDetailsView component;
    public final AppDependencies appComponent;
    public final AppDependencies coreComponent;

    /**
     * The fragment module holds no state that the view models need.
     */
    public NotificationsComponent(FragmentModule fragmentModule, TransactionDetailsView component) {
        this.component = component;
        this.appComponent = new AppDependencies(component);
        // coreComponent is the same AppDependencies instance as appComponent, so either name
        // reaches one object.
        this.coreComponent = appComponent;
    }

    public MapViewModelFactory viewModelFactory() {
        // Each call builds a new factory with new providers. A lookup of ZalleLixViewModel.class,
        // for example, finds the provider with id 1, whose get() takes case 1. ImmutableMap.of
        // throws on duplicate keys, so each view model class may appear only once here.
        return new MapViewModelFactory(
                ImmutableMap.of(
                        NotificationsViewModel.class,
                        (Provider) new SwitchingProvider(component, 0),
                        ZalleLixViewModel.class,
                        (Provider) new SwitchingProvider(component, 1),
                        NotificationUpdateDocsViewModel.class,
                        (Provider) new SwitchingProvider(component, 2)
                )
        );
    }

    /**
     * Id 0 builds the inbox view model, 1 the terms one and 2 the document request one.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView component;
        public final int id;

        public SwitchingProvider(TransactionDetailsView component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            // Both dependencies are fetched again on every call. If the app component returns null
            // for either, requireNonNull throws a NullPointerException with the given message
            // before any view model is built.
            switch (id) {
                case 0:
                    return new NotificationsViewModel(
                            Objects.requireNonNull(component.provideUiDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 1:
                    return new ZalleLixViewModel(
                            Objects.requireNonNull(component.provideUiDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 2:
                    return new NotificationUpdateDocsViewModel(
                            Objects.requireNonNull(component.provideUiDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                default:
                    // Any id other than 0, 1 or 2 fails here with the id in the error;
                    // viewModelFactory creates providers only with those three ids.
                    throw new AssertionError(id);
            }
        }
    }
}
