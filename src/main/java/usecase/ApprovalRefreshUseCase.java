/*
 * Provides a view model chosen by an integer id, of which only id 3, the about-us view model, is
 * handled.
 */
package usecase;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import app.aboutus.AboutUsViewModel;
import app.di.component2.AccountRepository;
import app.di.component2.StoreProvider;
import app.presentation.error.ErrorListener;

/**
 * Builds the about-us view model (id 3) from the three providers, asking each again on every get().
 */
public final class ApprovalRefreshUseCase implements Provider<ViewModel> {
    public final Provider<ErrorListener> errorListener;
    public final Provider<StoreProvider> linkRepository;
    public final Provider<AccountRepository> appRatingRepository;
    /**
     * Chooses the view model get() builds; fixed at construction.
     */
    public final int id;

    public ApprovalRefreshUseCase(Provider<ErrorListener> errorListener,
            Provider<StoreProvider> linkRepository, Provider<AccountRepository> appRatingRepository,
            int id) {
        this.errorListener = errorListener;
        this.linkRepository = linkRepository;
        this.appRatingRepository = appRatingRepository;
        this.id = id;
    }

    @Override
    public ViewModel get() {
        // Any id other than 3 throws AssertionError carrying the id, so it fails on the first
        // get(), not at construction.
        switch (id) {
            case 3:
                // Each get() asks all three providers again and returns a new view model.
                return new AboutUsViewModel(errorListener.get(), linkRepository.get(),
                        appRatingRepository.get());
            default:
                throw new AssertionError(id);
        }
    }
}
