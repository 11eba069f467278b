package app.component3;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.AuthService;
import app.di.component.TransactionDetailsView;

/**
 * Gives the auth service of the app component, asked again on every get().
 */
public final class DeviceInfoProvider implements Provider<AuthService> {
    public final TransactionDetailsView component;

    public DeviceInfoProvider(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public AuthService get() {
        return Objects.requireNonNull(component.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
}
