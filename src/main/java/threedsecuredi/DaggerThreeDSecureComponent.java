/*
 * Wires the 3-D Secure verification fragment from two inputs set on a builder, the app component
 * and a saved state holder. build() refuses to run until both are set. inject then hands the
 * fragment a fresh service registry built from both, plus the tracker and navigator factory read
 * from the app component. Nothing is kept between injections, so each inject call builds a new
 * graph.
 */
package threedsecuredi;

import java.util.Objects;

import app.constants3.ComponentGraph;
import app.di.component.TransactionDetailsView;
import app.wrap.SavedStateHolder;
import tech.prirelix.global.feature.topUp.verification.ThreeDSecureVerificationFragment;

/**
 * Component of the 3-D Secure verification screen, built over the app component. Its view model
 * comes from the top-up graph; nothing is cached.
 */
public final class DaggerThreeDSecureComponent {
    public final TransactionDetailsView appComponent;
    public final SavedStateHolder savedStateHolder;

    private DaggerThreeDSecureComponent(TransactionDetailsView appComponent, SavedStateHolder savedStateHolder) {
        this.appComponent = appComponent;
        this.savedStateHolder = savedStateHolder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the screen's view model factory, tracker and navigator factory; call it before the
     * fragment's super.onCreate.
     */
    public void inject(ThreeDSecureVerificationFragment fragment) {
        // A new ComponentGraph per call, so two fragments never share a registry.
        fragment.setViewModelFactory(new ComponentGraph(savedStateHolder, appComponent).createServiceRegistry());
        // A null from the app component here throws NullPointerException with this message rather
        // than leaving the field empty.
        fragment.setEventTracker(Objects.requireNonNull(appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
        fragment.setNavigatorFactory(Objects.requireNonNull(appComponent.componentFactory(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private TransactionDetailsView appComponent;
        private SavedStateHolder savedStateHolder;

        private Builder() {
        }

        public Builder appComponent(TransactionDetailsView appComponent) {
            // Passing null fails at once with NullPointerException; leaving the setter uncalled
            // fails later in build().
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public Builder savedStateHolder(SavedStateHolder savedStateHolder) {
            this.savedStateHolder = Objects.requireNonNull(savedStateHolder);
            return this;
        }

        public DaggerThreeDSecureComponent build() {
            // Each unset input throws IllegalStateException naming its type, checked in this
            // order.
            if (appComponent == null) {
                throw new IllegalStateException(TransactionDetailsView.class.getCanonicalName() + " must be set");
            }
            if (savedStateHolder == null) {
                throw new IllegalStateException(SavedStateHolder.class.getCanonicalName() + " must be set");
            }
            return new DaggerThreeDSecureComponent(appComponent, savedStateHolder);
        }
    }
}
