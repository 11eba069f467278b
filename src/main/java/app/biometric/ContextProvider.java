/*
 * Builds one of six objects on demand for dependency injection, picked by an index fixed at
 * construction. The single stored dependency is cast according to that index. For indexes 0 to 4
 * it is used as a Provider whose get() result is passed to a new instance. For any other index it
 * is used as a ForwardingProvider, and its user flag service is returned after a null check.
 */
package app.biometric;

import android.content.Context;

import app.deeplink.DeepLinkRepositoryImpl;
import app.di.component2.SessionLockService;
import app.di.component2.UserFlagService;
import app.presentation.error.ErrorListener;
import app.transaction.SettingsHolder;
import app.uri.StringToUriConverter;
import app.wrap.ForwardingProvider;
import data.preference.PushesPreference;
import data.preference.ReferralPreference;
import fennera.bottomsheet.FenneRaBottomSheetViewModel;
import javax.inject.Provider;

import java.util.Objects;

public final class ContextProvider implements Provider {

    /**
     * Selects the branch in get(); every value other than 0 to 4 takes the default branch.
     */
    public final int index;
    /**
     * Its required type depends on index; a mismatch is not caught here and only fails with a
     * ClassCastException when get() runs.
     */
    public final Object source;


    public ContextProvider(Object dependency, int index) {
        this.index = index;
        source = dependency;
    }

    public static UserFlagService provideNonNull(ForwardingProvider t){
        // Throws NullPointerException with this message when userFlagService() returns null, so
        // callers never receive null.
        return (UserFlagService) Objects.requireNonNull(t.userFlagService(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public Object get() {

        switch (index) {
            case 0:
                return new BiometricViewModel(
                        ((Provider<SessionLockService>) source).get()
                );
            case 1:
                return new SettingsHolder(
                        ((Provider<StringToUriConverter>) source).get()
                );
            case 2:
                return new DeepLinkRepositoryImpl(
                        ((Provider<ReferralPreference>) source).get()

                );
            case 3:
                return new PushesPreference(
                        ((Provider<Context>) source).get()
                );
            case 4:
                return new FenneRaBottomSheetViewModel(
                        ((Provider<ErrorListener>) source).get()

                );
            default:
                return provideNonNull((ForwardingProvider) source);

        }
    }


}
