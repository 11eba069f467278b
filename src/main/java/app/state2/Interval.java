package app.state2;

/**
 * An entry of a list kept sorted by start; a negative start counts back from the end of the
 * range the list covers (see TextHelpers.binarySearch).
 */
public class Interval {
    public int start;
}
