/*
 * Supplies the account screens with a view model factory. viewModelFactory maps four view model
 * classes to SwitchingProvider instances, each holding the core component and an id. When the
 * factory asks a provider, get() switches on the id and pulls the needed services from the core
 * component. It checks each service for null and adds freshly made formatters before constructing
 * the view model.
 */
package startup;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import account.list.AccountsViewModel;
import accountdetails.ui.AccountDetailsViewModel;
import app.account.details.AccountBankDetailsViewModel;
import app.account.details.ShareAccountDetailsViewModel;
import app.di.component.TransactionDetailsView;
import factory.MapViewModelFactory;
import format.AddressFormatter;
import format.AmountFormatter;
import format.ContextHolder;
import holder.AppDependencies;

/**
 * Component of the account screens (accounts list, account details, bank details and share
 * details), built over the app component. The activity argument may be null; nothing here reads
 * it. Nothing is cached: each view model is built again on every get().
 */
public final class StartupComponent {
    public final TransactionDetailsView coreComponent;
    /**
     * Wraps the same core component; the view models below are built from coreComponent directly.
     */
    public final AppDependencies appComponent;

    public StartupComponent(TransactionDetailsView coreComponent, Activity activity) {
        this.coreComponent = coreComponent;
        this.appComponent = new AppDependencies(coreComponent);
    }

    public MapViewModelFactory viewModelFactory() {
        // ImmutableMap.of rejects duplicate keys, so each class may appear only once; the raw
        // Provider casts drop the generic type.
        return new MapViewModelFactory(
                ImmutableMap.of(
                        AccountsViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0),
                        AccountDetailsViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 1),
                        AccountBankDetailsViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 2),
                        ShareAccountDetailsViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 3)
                )
        );
    }

    /**
     * Id 0 builds the accounts list view model, 1 the account details, 2 the bank details and 3
     * the share details one.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView coreComponent;
        /**
         * Fixed at construction; get() reads it on every call.
         */
        public final int id;

        public SwitchingProvider(TransactionDetailsView coreComponent, int id) {
            this.coreComponent = coreComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            switch (id) {
                case 0:
                    // Every service from the core component goes through requireNonNull, so a null
                    // from the component throws NullPointerException with that message here
                    // instead of reaching the view model.
                    return new AccountsViewModel(
                            Objects.requireNonNull(coreComponent.provideRouter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 1:
                    // Besides the router and currency formatter, the details screen gets a new
                    // AmountFormatter and a ContextHolder over the component's context.
                    return new AccountDetailsViewModel(
                            Objects.requireNonNull(coreComponent.provideRouter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            new AmountFormatter(),
                            new ContextHolder(coreComponent.getContext()));
                case 2:
                    // Bank details takes cache deps, network monitor and currency formatter, plus
                    // a new AddressFormatter.
                    return new AccountBankDetailsViewModel(
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            new AddressFormatter());
                case 3:
                    // Takes the same services as case 2, but with the network monitor before cache
                    // deps.
                    return new ShareAccountDetailsViewModel(
                            Objects.requireNonNull(coreComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            new AddressFormatter());
                default:
                    // viewModelFactory only makes ids 0 to 3; a SwitchingProvider built elsewhere
                    // with another id fails here on get(), not at construction.
                    throw new AssertionError(id);
            }
        }
    }
}
