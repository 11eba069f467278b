package compat.util;

public final class LengthSum {
    /**
     * A null str counts as 4, the length of "null".
     */
    public static int lengthPlus(String str, int i) {
        return String.valueOf(str).length() + i;
    }
}
