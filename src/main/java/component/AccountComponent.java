/*
 * Builds the view models of the account screens on demand. viewModelFactory maps each view model
 * class to a SwitchingProvider that holds the core component and an id, and the factory calls that
 * provider's get() when a screen asks for the class. get() picks the constructor by id. All three
 * view models receive the same two services from the core component: its network monitor and its
 * currency formatter.
 */
package component;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import account.approve.AccountAddNewViewModel;
import accountadd.AccountApproveCreationViewModel;
import app.account.close.AccountCloseViewModel;
import app.di.component.TransactionDetailsView;
import factory.MapViewModelFactory;
import holder.AppDependencies;

/**
 * Component of the add-account and close-account screens, built over the app component. The
 * activity argument may be null; nothing here reads it. Nothing is cached: each view model is
 * built again on every get().
 */
public final class AccountComponent {
    /**
     * The source of every view model's services; each SwitchingProvider receives this same object.
     */
    public final TransactionDetailsView coreComponent;
    public final AppDependencies appComponent;

    public AccountComponent(TransactionDetailsView coreComponent, Activity activity) {
        this.coreComponent = coreComponent;
        this.appComponent = new AppDependencies(coreComponent);
    }

    /**
     * A new map and new providers are made on each call. ImmutableMap.of rejects duplicate or null
     * keys, so each class appears once.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        AccountAddNewViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0),
                        AccountCloseViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 1),
                        AccountApproveCreationViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 2)
                )
        );
    }

    /**
     * Id 0 builds the add-account view model, 1 the close-account one, 2 the one confirming a new
     * account.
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
            // The id is fixed at construction and selects the view model. requireNonNull throws
            // NullPointerException with the given message when the core component returns null for
            // either service, so a view model is never built with a missing one.
            switch (id) {
                case 0:
                    return new AccountAddNewViewModel(
                            Objects.requireNonNull(coreComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 1:
                    return new AccountCloseViewModel(
                            Objects.requireNonNull(coreComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 2:
                    return new AccountApproveCreationViewModel(
                            Objects.requireNonNull(coreComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                default:
                    // viewModelFactory only creates ids 0 to 2. Any other id fails here, with the
                    // id as the error's message.
                    throw new AssertionError(id);
            }
        }
    }
}
