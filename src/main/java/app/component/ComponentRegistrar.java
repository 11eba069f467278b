/*
 * Creates components that publish a VersionedLibrary. The version is either a fixed name and
 * version, or is read from the Android Context when the component is built.
 */
package app.component;

import android.content.Context;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public class ComponentRegistrar {
    public static Component<?> createConstant(String name, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        Component.Builder builder = Component.builder(VersionedLibrary.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createFromContext(String name, VersionExtractor<Context> extractor) {
        Component.Builder builder = Component.builder(VersionedLibrary.class);
        builder.type = 1;
        // Declares Context as a dependency so the container can supply it to
        // LibraryVersionComponent.create.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(name, extractor);
        return builder.build();
    }

    /**
     * This is a single-method interface, so a lambda can read the version from the given object.
     */
    public interface VersionExtractor<T> {
        String extract(T object);
    }
}
