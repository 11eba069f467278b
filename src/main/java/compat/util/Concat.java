/*
 * Joins two strings with +, so a null part becomes "null".
 */
package compat.util;

public final class Concat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
