package compat.util;

public final class LengthSum {
    /**
     * A null text counts as 4, the length of "null".
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
