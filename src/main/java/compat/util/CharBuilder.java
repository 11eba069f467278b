/*
 * Wraps a single char in a new StringBuilder for more appending.
 */
package compat.util;

public final class CharBuilder {
    public static StringBuilder charToBuilder(char c) {
        return new StringBuilder().append(c);
    }
}
