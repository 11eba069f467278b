/*
 * Registers a provider algorithm from an accumulated string buffer and converts occupation types
 * between names and codes 1 to 13. The OrThrow and OrNull lookups return the same names for valid
 * codes and differ only on unknown codes, where one throws NullPointerException and the other
 * returns the text "null". parseOccupationType reverses them, so "IT" gives 10 and 10 names back
 * to "IT".
 */
package app.onboarding;

import java.util.Objects;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class OccupationTypeCodes {

    /**
     * The suffix is appended to the caller's builder before toString, so the registered name
     * includes it. The caller's builder keeps that text, and the returned builder is a fresh empty
     * one for the next name. The first string argument goes to the provider as the algorithm type,
     * keyed by oid.
     */
    public static StringBuilder appendAndRegister(StringBuilder current, String suffix, ConfigurableProvider provider, String digestOid, ASN1ObjectIdentifier oid) {
        current.append(suffix);
        provider.addAlgorithm(digestOid, oid, current.toString());
        return new StringBuilder();
    }

    public static String occupationTypeNameOrThrow(int code) {
        return switch (code) {
            case 1 -> "PUBLIC";
            case 2 -> "AGRICULTURE";
            case 3 -> "CRAFTWORK";
            case 4 -> "CULTURE";
            case 5 -> "FINANCE";
            case 6 -> "PUBLICWORK";
            case 7 -> "EDUCATION";
            case 8 -> "MANUFACTURING";
            case 9 -> "MEDICAL";
            case 10 -> "IT";
            case 11 -> "SOCIAL";
            case 12 -> "POLITICIAN";
            case 13 -> "OTHERS";
            default -> throw new NullPointerException();
        };
    }

    public static String occupationTypeNameOrNull(int code) {
        return switch (code) {
            case 1 -> "PUBLIC";
            case 2 -> "AGRICULTURE";
            case 3 -> "CRAFTWORK";
            case 4 -> "CULTURE";
            case 5 -> "FINANCE";
            case 6 -> "PUBLICWORK";
            case 7 -> "EDUCATION";
            case 8 -> "MANUFACTURING";
            case 9 -> "MEDICAL";
            case 10 -> "IT";
            case 11 -> "SOCIAL";
            case 12 -> "POLITICIAN";
            case 13 -> "OTHERS";
            default -> "null";
        };
    }

    public static int parseOccupationType(String name) {
        // A null name fails with this message; any other string is compared exactly, so "it" or
        // "IT " does not match.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("PUBLIC")) {
            return 1;
        }
        if (name.equals("AGRICULTURE")) {
            return 2;
        }
        if (name.equals("CRAFTWORK")) {
            return 3;
        }
        if (name.equals("CULTURE")) {
            return 4;
        }
        if (name.equals("FINANCE")) {
            return 5;
        }
        if (name.equals("PUBLICWORK")) {
            return 6;
        }
        if (name.equals("EDUCATION")) {
            return 7;
        }
        if (name.equals("MANUFACTURING")) {
            return 8;
        }
        if (name.equals("MEDICAL")) {
            return 9;
        }
        if (name.equals("IT")) {
            return 10;
        }
        if (name.equals("SOCIAL")) {
            return 11;
        }
        if (name.equals("POLITICIAN")) {
            return 12;
        }
        if (name.equals("OTHERS")) {
            return 13;
        }
        // Unmatched names end here with IllegalArgumentException, unlike the NullPointerException
        // of a null name.
        throw new IllegalArgumentException("No enum constant tech.prirelix.global.domain.type.onboarding.OccupationType." + name);
    }
}
