/*
 * Appends a value to a builder the caller owns and returns the builder's full text, so repeated
 * calls build up one string.
 */
package compose;

import org.spongycastle.asn1.ASN1Sequence;

/**
 * String building helpers.
 */
public final class Asn1Formatter {

    public static String appendWithDelimiter(StringBuilder stringBuilder, int item, char delimiter) {
        stringBuilder.append(item);
        stringBuilder.append(delimiter);
        return stringBuilder.toString();
    }

    /**
     * The sequence's element count is appended as a number, e.g. a builder holding "n=" and a
     * 3-element sequence gives "n=3".
     */
    public static String appendSequenceSize(ASN1Sequence asn1Sequence, StringBuilder stringBuilder) {
        stringBuilder.append(asn1Sequence.size());
        return stringBuilder.toString();
    }
}
