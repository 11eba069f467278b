/*
 * Builds message text. One method appends the parser's position description and then a message,
 * returning the builder's whole text. The other joins a prefix, a number and a suffix.
 */
package app.util;

import org.xmlpull.v1.XmlPullParser;

public final class ParserMessages {

    public static String appendWithPosition(XmlPullParser parser, StringBuilder sb, String message) {
        sb.append(parser.getPositionDescription());
        sb.append(message);
        return sb.toString();
    }

    public static StringBuilder concatParts(String prefix, int part, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(part)
                .append(suffix);
    }
}
