/*
 * Immutable name and version pair that rejects nulls. It compares equal to any VersionedLibrary
 * with the same name and version, and prints both fields.
 */
package app.component;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends VersionedLibrary {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // A null name or version throws NullPointerException with the given message, so no
        // instance is produced.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VersionedLibrary) {
            VersionedLibrary other = (VersionedLibrary) o;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two string hashes with fixed constants through XOR and multiplication, so
        // objects that are equal by name and version hash alike.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        // Example: name core and version 2 print as LibraryVersion{libraryName=core, version=2}.
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
