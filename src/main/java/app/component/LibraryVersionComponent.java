package app.component;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

/**
 * A {@link ComponentFactory} that creates a {@link LibraryVersion} whose version is extracted from the
 * {@link Context}.
 */
public final class LibraryVersionComponent implements ComponentFactory {
    public final String name;
    public final ComponentRegistrar.VersionExtractor<Context> extractor;

    /**
     * The extractor is stored as given and is only called inside create.
     */
    public LibraryVersionComponent(String name, ComponentRegistrar.VersionExtractor extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The Context is fetched on each create call. The extractor must return non-null, or
        // LibraryVersion throws.
        Context context = (Context) container.get(Context.class);
        return new LibraryVersion(name, extractor.extract(context));
    }

}
