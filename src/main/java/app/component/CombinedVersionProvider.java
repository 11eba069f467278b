/*
 * Builds a version string from a fixed set of libraries, joined once at construction. On each
 * request it appends whatever libraries the shared EventLogger set holds at that moment.
 */
package app.component;

import java.util.Iterator;
import java.util.Set;

public class CombinedVersionProvider implements VersionProvider {
    public final String v;
    public final EventLogger store;

    public CombinedVersionProvider(Set<VersionedLibrary> libraries, EventLogger store) {
        this.v = joinVersions(libraries);
        this.store = store;
    }

    /**
     * Writes name/version pairs in the set's iteration order, separated by single spaces, with no
     * trailing space. Example: a 1 and b 2 give "a/1 b/2"; an empty set gives an empty string.
     */
    public static String joinVersions(Set<VersionedLibrary> libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionedLibrary> iterator = libraries.iterator();

        while (iterator.hasNext()) {
            VersionedLibrary lib = iterator.next();
            sb.append(lib.getLibraryName());
            sb.append('/');
            sb.append(lib.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getVersionInfo() {
        // The store must be a set-kind EventLogger, because snapshot casts its storage to Set. An
        // empty snapshot returns the fixed string with nothing appended.
        if (store.snapshot().isEmpty()) {
            return v;
        }
        return v + " " + joinVersions(store.snapshot());
    }
}
