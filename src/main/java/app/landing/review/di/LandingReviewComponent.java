/*
 * Supplies the documents-under-review landing page. viewModelFactory maps
 * LandingReviewDocumentsViewModel to SwitchingProvider id 0, whose get builds the view model from
 * five app component services, each checked with Objects.requireNonNull. The constructor keeps a
 * fragment module and the app component; only the app component reaches the provider.
 */
package app.landing.review.di;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import app.landing.review.LandingReviewDocumentsViewModel;
import factory.MapViewModelFactory;
import module.FragmentModule;

/**
 * Component of the "documents under review" landing page, built over the app component. Nothing is
 * cached, so the view model is built again on every get().
 */
public final class LandingReviewComponent {
    public final FragmentModule fragmentModule;
    /**
     * Read by viewModelFactory, which passes it to each provider it makes.
     */
    public final TransactionDetailsView appComponent;

    public LandingReviewComponent(FragmentModule fragmentModule, TransactionDetailsView appComponent) {
        this.fragmentModule = fragmentModule;
        this.appComponent = appComponent;
    }

    /**
     * A new factory and provider on each call.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        LandingReviewDocumentsViewModel.class,
                        (Provider) new SwitchingProvider(appComponent, 0)
                )
        );
    }

    /**
     * Id 0 builds the review view model from the app component's services.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView appComponent;
        public final int id;

        public SwitchingProvider(TransactionDetailsView appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * Services are read at each call, left to right; the first null one throws a
         * NullPointerException with the shown message, and the rest are not read.
         */
        @Override
        public Object get() {
            switch (id) {
                case 0:
                    return new LandingReviewDocumentsViewModel(
                            Objects.requireNonNull(appComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideClock(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(appComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
                default:
                    // An id other than 0, never produced by viewModelFactory, throws
                    // AssertionError carrying the id.
                    throw new AssertionError(id);
            }
        }
    }
}
