package compat.util;

public final class Interpolation {
    /**
     * Computes (end - start) * fraction + base; (5, 2, 3, 1) gives 10.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return ((end - start) * fraction) + base;
    }
}
