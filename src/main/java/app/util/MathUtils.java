/*
 * Returns (x minus y) times z plus c; for example, 5, 2, 4, 1 gives 13.
 */
package app.util;

public final class MathUtils {

    public static int computeIndex(int x, int y, int z, int c) {
        return (x - y) * z + c;
    }
}
