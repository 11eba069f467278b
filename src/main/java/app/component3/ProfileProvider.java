package app.component3;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.AppLifecycleService;
import app.di.component.TransactionDetailsView;

/**
 * Gives the app lifecycle service of the app component, asked again on every get().
 */
public final class ProfileProvider implements Provider<AppLifecycleService> {
    public final TransactionDetailsView component;

    public ProfileProvider(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public AppLifecycleService get() {
        return Objects.requireNonNull(component.provideNotifier(), "Cannot return null from a non-@Nullable component method");
    }
}
