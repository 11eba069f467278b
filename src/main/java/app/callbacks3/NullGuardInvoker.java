package app.callbacks3;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Checks that the source is set when invoked and returns nothing.
 */
public final class NullGuardInvoker implements Function0 {
    /**
     * The source must be non-null when invoke runs; it is never read otherwise.
     */
    public final Source source;

    public NullGuardInvoker(Source source, int ignored) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        // A null source throws NullPointerException here; otherwise the result is always null.
        Objects.requireNonNull(source);
        return null;
    }

    public interface Source {
    }
}
