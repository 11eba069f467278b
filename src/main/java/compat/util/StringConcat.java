package compat.util;

public final class StringConcat {
    /**
     * capacity is only the initial capacity, not output; (10, "id=", 5) gives "id=5".
     */
    public static String buildString(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
