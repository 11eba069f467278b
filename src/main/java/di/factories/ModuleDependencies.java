package di.factories;

import bg.Settings;
import ff.Lazy;
import app.analytics2.Clock;
import z7.AppState;
import zd.AppContext;

/**
 * Dependencies handed to the factories; settings and app state are held as Lazy wrappers, clock
 * and context as plain values, with no null checks.
 */
public class ModuleDependencies {
    public final Lazy<AppState> appState;
    public final Lazy<Settings> settings;
    public final Clock clock;
    public final AppContext context;

    public ModuleDependencies(
            AppContext context,
            Clock clock,
            Lazy<Settings> settings,
            Lazy<AppState> appState
    ) {
        this.context = context;
        this.clock = clock;
        this.settings = settings;
        this.appState = appState;
    }
}
