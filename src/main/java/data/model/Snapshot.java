/*
 * Immutable bundle of a timeout in milliseconds, a Header, a Measure and a Footer. footer() and
 * measure() implement SnapshotSource by returning the references stored at construction.
 */
package data.model;

public class Snapshot implements SnapshotSource {

    public final long timeoutMillis;
    public final Header header;
    public final Measure measure;
    public final Footer footer;

    public Snapshot(long timeoutMillis, Header header, Measure measure, Footer footer, int anInt, int anInt2) {
        this.timeoutMillis = timeoutMillis;
        this.header = header;
        this.measure = measure;
        this.footer = footer;
    }

    @Override
    public Footer footer() {
        return footer;
    }

    @Override
    public Measure measure() {
        return measure;
    }
}
