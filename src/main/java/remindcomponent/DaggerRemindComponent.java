/*
 * The builder demands both a saved state holder and the app component, and the component then
 * keeps only the app component. getDetailsState() reads through the app component, while the view
 * model factory builds fresh objects on each call, so nothing is cached.
 */
package remindcomponent;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import app.provider3.Remind3DSStatusViewModel;
import app.wrap.SavedStateHolder;
import factory.ComponentFactory;
import factory.MapViewModelFactory;

/**
 * Component of the 3-D Secure reminder dialog, built over the app component. The saved state
 * holder stands for the screen's module, which holds no state the dialog needs.
 */
public final class DaggerRemindComponent {
    public final TransactionDetailsView appComponent;

    private DaggerRemindComponent(TransactionDetailsView appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call returns a new factory whose map has one entry; its lambda builds a new
     * Remind3DSStatusViewModel, which takes no dependencies, on every get().
     */
    public MapViewModelFactory getViewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>of(
                        Remind3DSStatusViewModel.class,
                        (Provider) () -> new Remind3DSStatusViewModel()));
    }

    public ComponentFactory getDetailsState() {
        // A null from the app component's getDetailsState() fails here with NullPointerException.
        return Objects.requireNonNull(appComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private SavedStateHolder savedStateHolder;
        private TransactionDetailsView appComponent;

        public Builder withSavedStateHolder(SavedStateHolder savedStateHolder) {
            // requireNonNull rejects a null argument at once, so the checks in build() fail only
            // when a setter was never called.
            this.savedStateHolder = Objects.requireNonNull(savedStateHolder);
            return this;
        }

        public Builder withAppComponent(TransactionDetailsView appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerRemindComponent build() {
            // The holder is required here even though the constructor does not take it.
            if (savedStateHolder == null) {
                throw new IllegalStateException(SavedStateHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            return new DaggerRemindComponent(appComponent);
        }
    }
}
