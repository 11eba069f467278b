/*
 * Builds messages by appending a value's string form to a prefix. A null value appears as the text
 * null.
 */
package app.glidemodule;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class StringUtils {

  public static String concat(String prefix, Object value) {
    return prefix + value;
  }

  public static String concatIdentifier(String prefix, ASN1ObjectIdentifier identifier) {
    return prefix + identifier;
  }

}
