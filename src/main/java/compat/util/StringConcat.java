package compat.util;

public final class StringConcat {
    /**
     * i is only the initial capacity, not output; (10, "id=", 5) gives "id=5".
     */
    public static String buildString(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }
}
