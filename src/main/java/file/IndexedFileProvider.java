/*
 * Serves as an injection provider whose get() casts the first provider's value to UserFlagService
 * and the second's to ErrorListener. They must be passed in that order, or the cast throws
 * ClassCastException. get() ignores the stored index.
 */
package file;

import javax.inject.Provider;

import app.di.component2.UserFlagService;
import app.location.permission.LocationPermissionViewModel;
import app.presentation.error.ErrorListener;

/**
 * Builds a new LocationPermissionViewModel on every get(), from the current values of both
 * providers.
 */
public final class IndexedFileProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final int index;

    public IndexedFileProvider(Provider first, Provider second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object get() {
        return new LocationPermissionViewModel((UserFlagService) first.get(), (ErrorListener) second.get());
    }
}
