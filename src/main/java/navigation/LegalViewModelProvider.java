/*
 * Each get() builds a fresh LegalViewModel, and the instance keeps no state beyond its constructor
 * arguments, so one provider can serve many requests.
 */
package navigation;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import app.di.component2.StoreProvider;
import app.presentation.error.ErrorListener;
import legal.LegalViewModel;

/**
 * Builds the legal view model (id 3) from the two providers, asking each again on every get().
 */
public final class LegalViewModelProvider implements Provider<ViewModel> {
    public final Provider<ErrorListener> errorListener;
    public final Provider<StoreProvider> linkProvider;
    public final int id;

    public LegalViewModelProvider(Provider<ErrorListener> errorListener,
            Provider<StoreProvider> linkProvider, int id) {
        this.errorListener = errorListener;
        this.linkProvider = linkProvider;
        this.id = id;
    }

    @Override
    public ViewModel get() {
        // Only id 3 is handled; any other id throws an AssertionError carrying that id, so the
        // component must build this provider with 3.
        switch (id) {
            case 3:
                // The error listener goes first and the link provider second, in the order
                // LegalViewModel takes them.
                return new LegalViewModel(errorListener.get(), linkProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
