/*
 * Registers an algorithm on a provider, interns OIDs, and converts employment statuses between
 * names and codes 1 to 8. The two name lookups give the same name for every valid code and differ
 * only on unknown codes: one throws NullPointerException, the other returns the text "null".
 * parseEmploymentStatus is their inverse, so "WORKER" parses to 4 and 4 names back to "WORKER".
 */
package app.onboarding;

import java.util.Objects;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class EmploymentStatusCodes {

    /**
     * Registration happens first; the return value is just prefix followed by suffix and does not
     * depend on the provider.
     */
    public static String registerAlgorithm(ConfigurableProvider provider, String oid, String name, String prefix, String suffix) {
        provider.addAlgorithm(oid, name);
        return prefix + suffix;
    }

    public static ASN1ObjectIdentifier toOid(String oid) {
        // intern() lets equal OID strings share one instance.
        return (new ASN1ObjectIdentifier(oid)).intern();
    }

    public static String statusNameOrThrow(int code) {
        return switch (code) {
            case 1 -> "DIRECTOR";
            case 2 -> "EXECUTIVE";
            case 3 -> "MANAGER";
            case 4 -> "WORKER";
            case 5 -> "SELF_EMPLOYED";
            case 6 -> "STUDENT";
            case 7 -> "RETIREE";
            case 8 -> "UNEMPLOYED";
            default -> throw new NullPointerException();
        };
    }

    public static String statusNameOrNull(int code) {
        return switch (code) {
            case 1 -> "DIRECTOR";
            case 2 -> "EXECUTIVE";
            case 3 -> "MANAGER";
            case 4 -> "WORKER";
            case 5 -> "SELF_EMPLOYED";
            case 6 -> "STUDENT";
            case 7 -> "RETIREE";
            case 8 -> "UNEMPLOYED";
            default -> "null";
        };
    }

    public static int parseEmploymentStatus(String name) {
        // Matching is exact and case-sensitive; a null name fails here with this message rather
        // than on equals.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("DIRECTOR")) {
            return 1;
        }
        if (name.equals("EXECUTIVE")) {
            return 2;
        }
        if (name.equals("MANAGER")) {
            return 3;
        }
        if (name.equals("WORKER")) {
            return 4;
        }
        if (name.equals("SELF_EMPLOYED")) {
            return 5;
        }
        if (name.equals("STUDENT")) {
            return 6;
        }
        if (name.equals("RETIREE")) {
            return 7;
        }
        if (name.equals("UNEMPLOYED")) {
            return 8;
        }
        throw new IllegalArgumentException("No enum constant tech.prirelix.global.domain.type.onboarding.EmploymentStatus." + name);
    }
}
