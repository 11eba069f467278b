package compat.util;

public final class Interpolation {
    /**
     * Computes (f - f2) * f3 + f4; (5, 2, 3, 1) gives 10.
     */
    public static float interpolate(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }
}
