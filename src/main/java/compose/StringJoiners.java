/*
 * Appends "true" or "false" plus the delimiter and returns the builder's full text, e.g. "a," with
 * true and ';' gives "a,true;".
 */
package compose;

public final class StringJoiners {

    public static String appendWithDelimiter(StringBuilder stringBuilder, boolean item, char delimiter) {
        stringBuilder.append(item);
        stringBuilder.append(delimiter);
        return stringBuilder.toString();
    }
}
