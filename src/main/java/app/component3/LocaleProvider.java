package app.component3;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component2.EventTracker;
import app.di.component.TransactionDetailsView;

/**
 * Gives the event tracker of the app component, asked again on every get().
 */
public final class LocaleProvider implements Provider<EventTracker> {
    public final TransactionDetailsView component;

    public LocaleProvider(TransactionDetailsView component) {
        this.component = component;
    }

    @Override
    public EventTracker get() {
        return Objects.requireNonNull(component.provideClock(), "Cannot return null from a non-@Nullable component method");
    }
}
