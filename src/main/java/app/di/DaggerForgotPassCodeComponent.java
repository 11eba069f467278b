/*
 * Builds a view-model factory for four passcode-recovery screens. viewModelFactory() maps each
 * view-model class to a provider lambda that constructs it from the stored app component, then
 * wraps that map in a MapViewModelFactory. The constructor captures the component once, and it is
 * read only when a provider runs. Dependency lookups and their null checks therefore happen when a
 * view model is created, not when the factory is built.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import app.passcode.confirm.ConfirmPassCodeViewModel;
import app.passcode4.PassCodeViewModel;
import factory.MapViewModelFactory;
import restore.passcode.verifyphone.RestorePassCodeVerifyPhoneViewModel;
import verifyemail.RestorePassCodeVerifyEmailViewModel;

/**
 * Component of the forgotten-passcode screens (verify phone, create and confirm the new passcode),
 * built over the app component. Nothing is cached: each view model is built again on every get().
 */
public final class DaggerForgotPassCodeComponent {
    /**
     * Public and final. Every provider lambda reads it at get() time, so this one component serves
     * every factory this object returns.
     */
    public final TransactionDetailsView dependencies;

    public DaggerForgotPassCodeComponent(TransactionDetailsView dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Builds a new ImmutableMap and factory on each call. ImmutableMap.of throws
     * IllegalArgumentException on a repeated key, so each view-model class may appear only once.
     * The raw Provider casts let the lambdas fit the map's value type.
     */
    public MapViewModelFactory viewModelFactory() {
        // A null from any app-component getter becomes a NullPointerException with the given
        // message, thrown inside the provider. Argument order differs per constructor: the two
        // restore models take file store, formatter, config and call adapters, while the confirm
        // model takes file store, call adapters and formatter.
        return new MapViewModelFactory(
                ImmutableMap.of(
                        RestorePassCodeVerifyPhoneViewModel.class,
                        (Provider) () -> new RestorePassCodeVerifyPhoneViewModel(
                                Objects.requireNonNull(dependencies.provideFileStore(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.getConfig(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.provideCallAdapters(), "Cannot return null from a non-@Nullable component method")),
                        RestorePassCodeVerifyEmailViewModel.class,
                        (Provider) () -> new RestorePassCodeVerifyEmailViewModel(
                                Objects.requireNonNull(dependencies.provideFileStore(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.getConfig(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.provideCallAdapters(), "Cannot return null from a non-@Nullable component method")),
                        PassCodeViewModel.class,
                        (Provider) () -> new PassCodeViewModel(
                                Objects.requireNonNull(dependencies.provideCallAdapters(), "Cannot return null from a non-@Nullable component method")),
                        ConfirmPassCodeViewModel.class,
                        (Provider) () -> new ConfirmPassCodeViewModel(
                                Objects.requireNonNull(dependencies.provideFileStore(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(dependencies.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"))
                )
        );
    }
}
