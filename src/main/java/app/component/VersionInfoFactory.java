/*
 * Creates the version provider by collecting every VersionedLibrary registered in the container
 * and pairing them with the shared EventLogger, which it creates lazily. It also holds small
 * lookups that turn integer codes or names into strings or numbers.
 */
package app.component;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.Objects;
import java.util.Set;

public final class VersionInfoFactory implements ComponentFactory {

    public static final VersionInfoFactory INSTANCE = new VersionInfoFactory();

    @Override
    public Object create(ComponentContainer container) {
        Set<VersionedLibrary> libraries = container.setOf(VersionedLibrary.class);
        // This is double-checked locking: the volatile field is read without the lock, then read
        // again under the class lock, so concurrent callers create at most one logger. Kind 0
        // makes a set-backed logger, which CombinedVersionProvider needs for snapshot.
        EventLogger store = EventLogger.instance;
        if (store == null) {
            synchronized (EventLogger.class) {
                store = EventLogger.instance;
                if (store == null) {
                    store = new EventLogger(0);
                    EventLogger.instance = store;
                }
            }
        }
        return new CombinedVersionProvider(libraries, store);
    }

    public static String typeCode(int type) {
        // Type 1 maps to s and type 2 to a; any other value throws NullPointerException.
        if (type == 1) {
            return "s";
        }
        if (type != 2) {
            throw null;
        }
        return "a";
    }

    public static String typeName(int type) {
        if (type == 1) {
            return "SUPPLEMENTARY";
        }
        if (type == 2) {
            return "AUTHENTICATION";
        }
        // Unknown types return the four-letter string null, not a null reference.
        return "null";
    }

    public static int gradientSpreadValueOf(String name) {
        // Matching is case-sensitive: pad, reflect and repeat give 1, 2 and 3, and any other name
        // throws IllegalArgumentException.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("pad")) {
            return 1;
        }
        if (name.equals("reflect")) {
            return 2;
        }
        if (!name.equals("repeat")) {
            throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(name));
        }
        return 3;
    }
}
