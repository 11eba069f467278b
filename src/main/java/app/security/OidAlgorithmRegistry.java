/*
 * Static helpers: one registers the concatenated curve and key pair names under a key and an ASN.1
 * identifier in a Bouncy Castle provider; the other names status codes.
 */
package app.security;

public final class OidAlgorithmRegistry {

    public static void registerOidAlgorithm(String curve, String keyPair, org.bouncycastle.jcajce.provider.config.ConfigurableProvider oid, final String oid1, final org.bouncycastle.asn1.ASN1ObjectIdentifier oid2) {
        oid.addAlgorithm(oid1, oid2, curve + keyPair);
    }



    public static String statusName(int status) {
        // Only codes 1 to 4 are named; any other returns the text "null", not a null reference.
        return status == 1 ? "ACTIVE" : status == 2 ? "PENDING_DOWNGRADE" : status == 3 ? "PENDING_START" : status == 4 ? "UPGRADED" : "null";
    }
}
