package ref;

/**
 * A mutable holder of one value, shared between a widget and its listeners (the picked hour and
 * minute of a date-time field); null until a value is set.
 */
public final class ValueField<T> {
    public T value;
}
