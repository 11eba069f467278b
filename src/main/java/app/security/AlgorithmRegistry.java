/*
 * Two static helpers. One appends a hash name and size to the given builder and registers the
 * result under a key in a Bouncy Castle provider. The other names type codes.
 */
package app.security;

public final class AlgorithmRegistry {

    public static void registerAlgorithm(StringBuilder prefix, String hashName, String size, org.bouncycastle.jcajce.provider.config.ConfigurableProvider o1, final String oid1) {
        prefix.append(hashName);
        prefix.append(size);
        o1.addAlgorithm(oid1, prefix.toString());
    }

    public static String typeName(int type) {
        // Only 1 and 2 have names; any other code returns the text "null", not a null reference.
        return type == 1 ? "MEMBERSHIP" : type == 2 ? "BOLT_ON" : "null";
    }


}
