package compat.util;

public final class Concat {
    /**
     * A null operand appears as the text "null" in the result.
     */
    public static String concat(String str, String str2) {
        return str + str2;
    }
}
