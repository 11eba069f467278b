/*
 * Converts beneficiary property type codes to names and back: name maps 1 to "TEXT" and 2 to
 * "SELECT", and valueOf reverses that.
 */
package banking;

import java.util.Objects;

/**
 * Name lookups for the beneficiary property type.
 */
public final class BeneficiaryPropertyTypeMapper {

    public static String name(int propertyType) {
        if (propertyType == 1) {
            return "TEXT";
        }
        if (propertyType == 2) {
            return "SELECT";
        }
        // Any code other than 1 or 2 gives the text "null", not a null reference.
        return "null";
    }

    public static int valueOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("TEXT")) {
            return 1;
        }
        // Any name other than exactly "TEXT" or "SELECT" throws IllegalArgumentException, so
        // name(0) returns "null" and passing that back to valueOf throws.
        if (!name.equals("SELECT")) {
            throw new IllegalArgumentException("No enum constant tech.prirelix.global.domain.type.payment.BeneficiaryPropertyType."
                    .concat(name));
        }
        return 2;
    }
}
