package app.component3;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.MediaRepository;
import app.di.component.TransactionDetailsView;

/**
 * Gives the media repository of the app component, asked again on every get().
 */
public final class NetworkProvider implements Provider<MediaRepository> {
    public final TransactionDetailsView component;

    public NetworkProvider(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public MediaRepository get() {
        return Objects.requireNonNull(component.provideSession(), "Cannot return null from a non-@Nullable component method");
    }
}
