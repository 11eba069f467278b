/*
 * Appends a list's toString text and then one separator character to a builder, and returns the
 * builder's entire contents. For example, an empty builder, a two-element list and ',' give the
 * list's text followed by a comma.
 */
package text2;

import java.util.List;

public final class StringBuilders {
    public static String appendWithSeparator(StringBuilder sb, List list, char separator) {
        sb.append(list);
        sb.append(separator);
        return sb.toString();
    }
}
