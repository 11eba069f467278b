/*
 * Holds the Firebase app, a Clock and two Dagger Lazy handles for the provider factories:
 * ContextProviderFactory reads context, FileStoreProviderFactory reads clock and
 * ClientProviderFactory reads settings. Each Lazy creates its value only when its get() is first
 * called.
 */
package di.factories;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import dagger.Lazy;
import app.analytics2.Clock;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;

public class ModuleDependencies {
    public final Lazy<TransportFactory> appState;
    public final Lazy<RemoteConfigComponent> settings;
    public final Clock clock;
    public final FirebaseApp context;

    public ModuleDependencies(
            FirebaseApp context,
            Clock clock,
            Lazy<RemoteConfigComponent> settings,
            Lazy<TransportFactory> appState
    ) {
        this.context = context;
        this.clock = clock;
        this.settings = settings;
        this.appState = appState;
    }
}
