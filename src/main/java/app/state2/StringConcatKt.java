/*
 * Joins the four parts in order; ("v", 1, ".", 2) gives "v1.2".
 */
package app.state2;

public final class StringConcatKt {
    public static String concat(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }
}
