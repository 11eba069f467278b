/*
 * Converts beneficiary area codes to names and back: name maps 1 to "SEPA" and 2 to "NON_SEPA",
 * and valueOf reverses that. concat simply joins a prefix, an int and a suffix, so concat("A", 7,
 * "B") gives "A7B".
 */
package banking;

import java.util.Objects;

/**
 * Name lookups for the beneficiary area type.
 */
public final class BeneficiaryAreaMapper {

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String name(int area) {
        if (area == 1) {
            return "SEPA";
        }
        if (area == 2) {
            return "NON_SEPA";
        }
        // Every other code, such as 0 or a negative, gives the four-letter text "null", not a null
        // reference.
        return "null";
    }

    public static int valueOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("SEPA")) {
            return 1;
        }
        // Matching is exact and case-sensitive, so "sepa" throws IllegalArgumentException with the
        // name appended to the message; a null name fails earlier with NullPointerException.
        if (!name.equals("NON_SEPA")) {
            throw new IllegalArgumentException("No enum constant tech.prirelix.global.domain.type.payment.BeneficiaryArea."
                    .concat(name));
        }
        return 2;
    }
}
